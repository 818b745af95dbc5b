// Stand-in for the maker's admob.libs library: a small working replacement, not the real one.
package admob.libs.util;

import android.app.Activity;
import android.util.DisplayMetrics;

public class UtilActivity {

	/**
	 * The display's width in pixels.
	 */
	public static int getWidthScreen(Activity activity) {
		DisplayMetrics mDisplayMetrics = activity.getResources().getDisplayMetrics();
		return mDisplayMetrics.widthPixels;
	}

	/**
	 * The display's height in pixels.
	 */
	public static int getHeightScreen(Activity activity) {
		DisplayMetrics mDisplayMetrics = activity.getResources().getDisplayMetrics();
		return mDisplayMetrics.heightPixels;
	}
}
