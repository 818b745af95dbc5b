// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	/** The asset the region's image comes from. */
	String getAssetPath();

	ITextureRegion deepCopy();
}
