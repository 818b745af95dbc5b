// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.font;

/** Nothing is rendered here; the type is passed through to the FontFactory. */
public class FontManager {
}
