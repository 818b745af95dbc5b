// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** Maps the time done (0 to pDuration) to the share of the way done (0 at the start, 1 at the end). */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
