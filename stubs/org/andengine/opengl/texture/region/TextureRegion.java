// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected final String mAssetPath;
	protected final float mWidth, mHeight;

	public TextureRegion(ITexture pTexture, String pAssetPath, float pWidth, float pHeight) {
		mTexture = pTexture;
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
	public ITexture getTexture() {
		return mTexture;
	}

	@Override
	public String getAssetPath() {
		return mAssetPath;
	}

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(mTexture, mAssetPath, mWidth, mHeight);
	}
}
