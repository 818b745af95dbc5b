// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.util.modifier.ease;

/** Starts and ends slowly, along quarter circles. */
public class EaseCircularInOut implements IEaseFunction {
	private static final EaseCircularInOut INSTANCE = new EaseCircularInOut();

	public static EaseCircularInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float t = 2 * pSecondsElapsed / pDuration;
		if (t < 1) {
			return (float) (0.5 * (1 - Math.sqrt(1 - t * t)));
		}
		t -= 2;
		return (float) (0.5 * (1 + Math.sqrt(1 - t * t)));
	}
}
