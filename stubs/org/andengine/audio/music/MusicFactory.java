// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Makes music from files in the assets, under the asset base path; a missing file throws. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext,
			String pAssetPath) throws IOException {
		String path = sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			return new Music();
		}
	}
}
