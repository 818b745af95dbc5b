// Stand-in for the maker's com.baselib library: a small working replacement, not the real one.
package com.baselib.mylog;

/**
 * Error log that writes only while debug is on.
 */
public class Log {

	private static boolean mDebug = false;

	public static void setDebug(boolean debug) {
		mDebug = debug;
	}

	public static void e(String tag, String msg) {
		if (mDebug) {
			android.util.Log.e(tag, msg);
		}
	}
}
