// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.texture;

/** Filtering is not done here; the options are kept as names. */
public enum TextureOptions {
	BILINEAR, BILINEAR_PREMULTIPLYALPHA
}
