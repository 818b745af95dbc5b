// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Runs for its duration and calls onModifierFinished once when it ends. Subclasses set their
 * values in onManagedUpdate from getPercentage().
 */
public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected final IEaseFunction mEaseFunction;
	protected float mSecondsElapsed;
	protected boolean mFinished;

	protected EntityModifier(float pDuration, IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
	}

	@Override
	public float getDuration() {
		return mDuration;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mFinished = false;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		float used = Math.max(0, Math.min(pSecondsElapsed, mDuration - mSecondsElapsed));
		mSecondsElapsed += used;
		onManagedUpdate(used, pItem);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	/** The eased share of the way done, from 0 to 1. */
	protected float getPercentage() {
		return mDuration <= 0 ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
	}

	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
	}

	protected void onModifierFinished(IEntity pItem) {
	}
}
