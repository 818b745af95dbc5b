// Stand-in for the maker's com.baselib library: a small working replacement, not the real one.
package com.baselib.myconfig;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * The game's fixed screen space. Activities set these in iniConfigScreen, before the engine is
 * built.
 */
public class ConfigScreen {

	public static int SCREENWIDTH = 720;
	public static int SCREENHEIGHT = 1280;

	public static ScreenOrientation mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
	public static RatioResolutionPolicy mRatioResolutionPolicy = null;

	public static float getCenterX() {
		return SCREENWIDTH / 2f;
	}

	public static float getCenterY() {
		return SCREENHEIGHT / 2f;
	}
}
