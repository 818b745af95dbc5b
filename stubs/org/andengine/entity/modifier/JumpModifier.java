// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves like MoveModifier while rising and falling once through an arc of the jump height. */
public class JumpModifier extends MoveModifier {
	private final float mJumpHeight;

	public JumpModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
			float pJumpHeight) {
		super(pDuration, pFromX, pToX, pFromY, pToY);
		mJumpHeight = pJumpHeight;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		super.onManagedUpdate(pSecondsElapsed, pItem);
		float p = getPercentage();
		pItem.setY(pItem.getY() - mJumpHeight * 4 * p * (1 - p));
	}

	@Override
	public JumpModifier deepCopy() {
		return new JumpModifier(mDuration, mFromX, mToX, mFromY, mToY, mJumpHeight);
	}
}
