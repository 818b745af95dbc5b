// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.texture.region;

/** A region cut into equal tiles; its width and height are those of one tile. */
public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
