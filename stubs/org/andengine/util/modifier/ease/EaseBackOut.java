// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.util.modifier.ease;

/** Overshoots the end a little and settles back on it. */
public class EaseBackOut implements IEaseFunction {
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = pSecondsElapsed / pDuration - 1;
		return t * t * ((EaseBackIn.OVERSHOOT + 1) * t + EaseBackIn.OVERSHOOT) + 1;
	}
}
