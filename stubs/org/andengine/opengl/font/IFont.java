// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.font;

public interface IFont {
	float getLineHeight();

	/** The width of the text on one line. */
	float getTextWidth(CharSequence pText);
}
