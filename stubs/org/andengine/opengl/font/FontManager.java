// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.font;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Keeps the fonts that are loaded. */
public class FontManager {
	private final Set<Font> mLoadedFonts = new CopyOnWriteArraySet<Font>();

	public void loadFont(Font pFont) {
		mLoadedFonts.add(pFont);
	}

	public boolean isFontLoaded(Font pFont) {
		return mLoadedFonts.contains(pFont);
	}
}
