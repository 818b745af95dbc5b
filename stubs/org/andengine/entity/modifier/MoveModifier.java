// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves in a straight line; arguments in the GLES2 order fromX, toX, fromY, toY. */
public class MoveModifier extends EntityModifier {
	protected final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		super(pDuration, null);
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float p = getPercentage();
		pItem.setPosition(mFromX + (mToX - mFromX) * p, mFromY + (mToY - mFromY) * p);
	}

	@Override
	public MoveModifier deepCopy() {
		return new MoveModifier(mDuration, mFromX, mToX, mFromY, mToY);
	}
}
