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
		return new Font(pFontManager, pTexture, openAsset(pAssetManager, pAssetPath), pSize, pColor);
	}

	public static StrokeFont createStrokeFromAsset(FontManager pFontManager, ITexture pTexture,
			AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor,
			float pStrokeWidth, int pStrokeColor) {
		return new StrokeFont(pFontManager, pTexture, openAsset(pAssetManager, pAssetPath), pSize,
				pColor, pStrokeWidth, pStrokeColor);
	}

	private static String openAsset(AssetManager pAssetManager, String pAssetPath) {
		String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pAssetManager.open(path)) {
			return path;
		} catch (IOException e) {
			throw new IllegalArgumentException("The font could not be made from " + path, e);
		}
	}
}
