// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/** A font whose characters would have an outline; sized like a Font. */
public class StrokeFont extends Font {
	public StrokeFont(FontManager pFontManager, ITexture pTexture, float pSize) {
		super(pFontManager, pTexture, pSize);
	}
}
