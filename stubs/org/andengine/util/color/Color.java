// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.util.color;

/** A colour; nothing is drawn, so only its alpha is kept. */
public class Color {
	public static final Color BLACK = new Color(0, 0, 0, 1);
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);

	private final float mAlpha;

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getAlpha() {
		return mAlpha;
	}
}
