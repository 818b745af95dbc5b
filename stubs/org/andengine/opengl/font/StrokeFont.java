// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/** A font whose characters have an outline of the given width and colour. */
public class StrokeFont extends Font {
	private final float mStrokeWidth;
	private final int mStrokeColor;

	public StrokeFont(FontManager pFontManager, ITexture pTexture, String pAssetPath, float pSize,
			int pColor, float pStrokeWidth, int pStrokeColor) {
		super(pFontManager, pTexture, pAssetPath, pSize, pColor);
		mStrokeWidth = pStrokeWidth;
		mStrokeColor = pStrokeColor;
	}

	public float getStrokeWidth() {
		return mStrokeWidth;
	}

	public int getStrokeColor() {
		return mStrokeColor;
	}
}
