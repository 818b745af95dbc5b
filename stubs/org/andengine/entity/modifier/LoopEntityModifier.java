// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/**
 * Runs its modifier again each time it ends, for ever or for the given number of loops.
 * onModifierFinished(modifier, item) is called each time the inner modifier ends.
 */
public class LoopEntityModifier extends EntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(IEntityModifier pModifier, int pLoopCount) {
		super(pLoopCount == LOOP_CONTINUOUS || pModifier.getDuration() < 0 ? -1
				: pModifier.getDuration() * pLoopCount, null);
		mModifier = pModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (!mFinished) {
			float used = mModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (!mModifier.isFinished()) {
				break;
			}
			onModifierFinished(mModifier, pItem);
			if (remaining <= 0 || used <= 0) {
				break;
			}
		}
		return pSecondsElapsed - remaining;
	}

	public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
		mLoop++;
		if (mLoopCount != LOOP_CONTINUOUS && mLoop >= mLoopCount) {
			mFinished = true;
			onModifierFinished(pItem);
		} else {
			pModifier.reset();
		}
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mModifier.reset();
	}

	@Override
	public LoopEntityModifier deepCopy() {
		return new LoopEntityModifier(mModifier.deepCopy(), mLoopCount);
	}
}
