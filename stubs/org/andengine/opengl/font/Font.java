// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/**
 * A font of the given pixel size. Glyphs are not rendered here: each character is taken as
 * 0.6 of the size wide, which is what Text needs for its size.
 */
public class Font implements IFont {
	private static final float CHARACTER_WIDTH = 0.6f;

	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final String mAssetPath;
	private final float mSize;
	private final int mColor;

	public Font(FontManager pFontManager, ITexture pTexture, String pAssetPath, float pSize, int pColor) {
		mFontManager = pFontManager;
		mTexture = pTexture;
		mAssetPath = pAssetPath;
		mSize = pSize;
		mColor = pColor;
	}

	public String getAssetPath() {
		return mAssetPath;
	}

	public int getColor() {
		return mColor;
	}

	public void load() {
		mTexture.load();
		mFontManager.loadFont(this);
	}

	@Override
	public float getLineHeight() {
		return mSize;
	}

	@Override
	public float getTextWidth(CharSequence pText) {
		return pText.length() * mSize * CHARACTER_WIDTH;
	}
}
