// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	protected final String mAssetPath;
	protected final float mWidth, mHeight;

	public TextureRegion(String pAssetPath, float pWidth, float pHeight) {
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public String getAssetPath() {
		return mAssetPath;
	}

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(mAssetPath, mWidth, mHeight);
	}
}
