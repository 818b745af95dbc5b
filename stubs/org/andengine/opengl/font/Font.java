// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/**
 * A font of the given pixel size. Glyphs are not rendered here: each character is taken as
 * 0.6 of the size wide, which is what Text needs for its size.
 */
public class Font implements IFont {
	private static final float CHARACTER_WIDTH = 0.6f;

	private final ITexture mTexture;
	private final float mSize;

	public Font(FontManager pFontManager, ITexture pTexture, float pSize) {
		mTexture = pTexture;
		mSize = pSize;
	}

	public void load() {
		mTexture.load();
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
