// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
