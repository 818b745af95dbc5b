// Stand-in for the maker's admob.libs library: a small working replacement, not the real one.
package admob.libs.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import java.util.Random;

public class UtilLib {

	private static final Random mRandom = new Random();

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Opens the store page of the given package.
	 */
	public static void showDetailApp(Context context, String packageName) {
		openMarket(context, "market://details?id=" + packageName);
	}

	/**
	 * Opens the store's list of the given developer's apps.
	 */
	public static void nextMyListAppOnGooglePlay(Context context, String developerName) {
		openMarket(context, "market://search?q=pub:" + developerName);
	}

	private static void openMarket(Context context, String uri) {
		Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		if (!(context instanceof Activity)) {
			mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(mIntent);
	}

	/**
	 * Scales the bitmap to the given size. Note the order: height first, then width.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

	/**
	 * A random int from min to max, both included.
	 */
	public static int getRandomIndex(int min, int max) {
		return min + mRandom.nextInt(max - min + 1);
	}
}
