// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.texture;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Keeps the textures that are loaded. */
public class TextureManager {
	private final Set<ITexture> mLoadedTextures = new CopyOnWriteArraySet<ITexture>();

	public void loadTexture(ITexture pTexture) {
		mLoadedTextures.add(pTexture);
	}

	public void unloadTexture(ITexture pTexture) {
		mLoadedTextures.remove(pTexture);
	}

	public boolean isTextureLoaded(ITexture pTexture) {
		return mLoadedTextures.contains(pTexture);
	}
}
