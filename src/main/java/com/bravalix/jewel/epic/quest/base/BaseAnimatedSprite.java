/*
 * Scales a multi-tile sprite down while pressed and back when released, and reports each touch
 * phase to an optional IButtonAnimatedSprite listener. A press counts as a click only if the
 * finger stays inside the sprite from down to up. The isUp flag carries that state from one touch
 * event to the next.
 */
package com.bravalix.jewel.epic.quest.base;

import com.bravalix.jewel.epic.quest.myinterface.IButtonAnimatedSprite;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The AnimatedSprite counterpart of BaseSprite, for buttons with several tiles (the sound and
 * music toggles). It follows the same touch rules.
 */
public class BaseAnimatedSprite extends AnimatedSprite {
	IButtonAnimatedSprite mIButtonAnimatedSprite;

	public BaseAnimatedSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/**
	 * Set on each down and cleared once the finger leaves the sprite; it decides whether an up is
	 * a click and whether the scale still needs restoring.
	 */
	boolean isUp = true;

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			animation(1, 0.8f);
			isUp = true;
			if (mIButtonAnimatedSprite != null) {
				mIButtonAnimatedSprite.onDown(this);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			// onClick fires before the scale-back starts, and onUp follows whether or not a click
			// happened.
			if (isUp) {
				if (mIButtonAnimatedSprite != null) {
					mIButtonAnimatedSprite.onClick(this);
				}
				animation(0.8f, 1);
			}
			if (mIButtonAnimatedSprite != null) {
				mIButtonAnimatedSprite.onUp(this);
			}
		} else if (pSceneTouchEvent.isActionMove()) {
			// A 1-pixel margin inside the bounds counts as outside, so on a 100-wide sprite a
			// local x of 99.5 is already out.
			if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1
					|| pTouchAreaLocalY < 1
					|| pTouchAreaLocalY > getHeight() - 1) {
				if (mIButtonAnimatedSprite != null) {
					mIButtonAnimatedSprite.onMoveOut(this);
				}
				if (isUp) {
					animation(0.8f, 1);
				}
				// Clearing the flag makes the coming up give no click, and later moves outside do
				// not replay the scale-back.
				isUp = false;
				// Returning false leaves this move unconsumed.
				return false;
			} else {
				if (mIButtonAnimatedSprite != null) {
					mIButtonAnimatedSprite.onMove(this);
				}
			}
		}
		return true;
	}

	public void setmIButtonAnimatedSprite(IButtonAnimatedSprite mIButtonAnimatedSprite) {
		this.mIButtonAnimatedSprite = mIButtonAnimatedSprite;
	}

	/**
	 * Each call registers a new 0.05-second ScaleModifier, from 1 to 0.8 on a press and from 0.8
	 * to 1 on release.
	 */
	public void animation(float fromScale, float toScale) {
		ScaleModifier mScaleModifier = new ScaleModifier(0.05f, fromScale,
				toScale);
		registerEntityModifier(mScaleModifier);
	}
}
