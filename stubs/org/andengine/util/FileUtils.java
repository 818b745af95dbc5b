// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.util;

import android.content.Context;

public class FileUtils {
	/** The app's external files folder, a separator, then the given path. */
	public static String getAbsolutePathOnExternalStorage(Context pContext, String pFilePath) {
		return pContext.getExternalFilesDir(null).getAbsolutePath() + "/" + pFilePath;
	}
}
