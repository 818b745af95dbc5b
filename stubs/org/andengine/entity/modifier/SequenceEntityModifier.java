// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers one after the other; time left over by one goes on to the next. */
public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		super(totalDuration(pModifiers), null);
		mModifiers = pModifiers;
	}

	private static float totalDuration(IEntityModifier[] pModifiers) {
		float duration = 0;
		for (IEntityModifier modifier : pModifiers) {
			if (modifier.getDuration() < 0) {
				return -1;
			}
			duration += modifier.getDuration();
		}
		return duration;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (!mFinished) {
			IEntityModifier current = mModifiers[mCurrent];
			remaining -= current.onUpdate(remaining, pItem);
			if (!current.isFinished()) {
				break;
			}
			if (++mCurrent == mModifiers.length) {
				mFinished = true;
				onModifierFinished(pItem);
			} else if (remaining <= 0) {
				break;
			}
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrent = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}

	@Override
	public SequenceEntityModifier deepCopy() {
		return new SequenceEntityModifier(copies(mModifiers));
	}

	static IEntityModifier[] copies(IEntityModifier[] pModifiers) {
		IEntityModifier[] copies = new IEntityModifier[pModifiers.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = pModifiers[i].deepCopy();
		}
		return copies;
	}
}
