// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** The duration in seconds, or -1 for one that never ends. */
	float getDuration();

	boolean isFinished();

	void reset();

	/** Advances by at most pSecondsElapsed and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	IModifier<T> deepCopy();
}
