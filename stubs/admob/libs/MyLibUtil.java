// Stand-in for the maker's admob.libs library: a small working replacement, not the real one.
package admob.libs;

import admob.libs.myinterface.IDoBackGround;
import admob.libs.myinterface.IHandler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Random;

/**
 * Main-thread helpers and the full-screen ad stand-in. No ad is ever fetched or shown: the ad
 * calls only write a log line saying that one would show.
 */
public class MyLibUtil {

	private static final String TAG = "MyLibUtil";

	private static boolean mAdmob = false;
	private static boolean mFullBannerReady = false;
	private static String mFullBannerId = null;
	private static final Random mRandom = new Random();

	public static void setAdmob(boolean admob) {
		mAdmob = admob;
	}

	/**
	 * Runs the work on the main thread: at once when already there, otherwise posted to the main
	 * looper.
	 */
	public static void handlerDoWork(final IHandler mIHandler) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			mIHandler.doWork();
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					mIHandler.doWork();
				}
			});
		}
	}

	/**
	 * Posts the task to the main looper, so it never runs inside the caller (an engine update or
	 * touch). The task's work runs first, then its completion callback, in one message.
	 */
	public static void doBackGround(final IDoBackGround mIDoBackGround) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				mIDoBackGround.onDoBackGround(false);
				mIDoBackGround.onComplelted();
			}
		});
	}

	public static void iniAdmobFullBanner(Activity mActivity, String adUnitId) {
		mFullBannerId = adUnitId;
		mFullBannerReady = true;
	}

	public static void showAdMobFullBanner() {
		if (mAdmob && mFullBannerReady) {
			Log.i(TAG, "a full-screen ad would show here (" + mFullBannerId + ")");
		}
	}

	/**
	 * Shows the full-screen ad one time in n.
	 */
	public static void showAdmobFullBannerRandom(int n) {
		if (mRandom.nextInt(n) == 0) {
			showAdMobFullBanner();
		}
	}
}
