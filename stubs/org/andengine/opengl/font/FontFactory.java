// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

/** Makes fonts from font files in the assets, under the asset base path; a missing file fails. */
public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(FontManager pFontManager, ITexture pTexture,
			AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		openAsset(pAssetManager, pAssetPath);
		return new Font(pFontManager, pTexture, pSize);
	}

	public static StrokeFont createStrokeFromAsset(FontManager pFontManager, ITexture pTexture,
			AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor,
			float pStrokeWidth, int pStrokeColor) {
		openAsset(pAssetManager, pAssetPath);
		return new StrokeFont(pFontManager, pTexture, pSize);
	}

	private static void openAsset(AssetManager pAssetManager, String pAssetPath) {
		String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pAssetManager.open(path)) {
		} catch (IOException e) {
			throw new IllegalArgumentException("The font could not be made from " + path, e);
		}
	}
}
