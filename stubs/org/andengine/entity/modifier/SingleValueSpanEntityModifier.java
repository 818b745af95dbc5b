// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves one value from its from-value to its to-value over the duration. */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	protected final float mFromValue, mToValue;

	protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue,
			IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * getPercentage());
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
