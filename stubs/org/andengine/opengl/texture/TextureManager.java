// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.texture;

/** Nothing is uploaded to a GPU here; the type is passed through to the textures. */
public class TextureManager {
}
