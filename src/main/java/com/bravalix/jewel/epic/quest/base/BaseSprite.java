/*
 * Turns a sprite into a pressable button. Touch events shrink it on press, restore it on release
 * or when the finger slides off, and forward each phase to an optional IButtonSprite listener.
 * Subclasses set the listener through setmIButtonSprite; with none set, only the scaling happens.
 */
package com.bravalix.jewel.epic.quest.base;

import com.bravalix.jewel.epic.quest.myinterface.IButtonSprite;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseSprite extends Sprite {
	IButtonSprite mIButtonSprite;

	public BaseSprite(float pX, float pY, float width, float heigh,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, width, heigh, pTextureRegion, pVertexBufferObjectManager);

	}

	public BaseSprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

	}

	/**
	 * True while the current press can still become a click; it is cleared once the finger leaves
	 * the sprite.
	 */
	boolean isUp = true;

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			animation(1, 0.8f);
			isUp = true;
			if (mIButtonSprite != null) {
				mIButtonSprite.onDown(this);
			}
		} else if (pSceneTouchEvent.isActionUp()) {
			if (isUp) {
				if (mIButtonSprite != null) {
					mIButtonSprite.onClick(this);
				}
				animation(0.8f, 1);
			}
			if (mIButtonSprite != null) {
				mIButtonSprite.onUp(this);
			}
		} else if (pSceneTouchEvent.isActionMove()) {
			// A move within one unit of any edge counts as leaving. isUp is checked before it is
			// cleared, so the scale is restored only once, and the later release fires no onClick.
			if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1
					|| pTouchAreaLocalY < 1
					|| pTouchAreaLocalY > getHeight() - 1) {
				if (mIButtonSprite != null) {
					mIButtonSprite.onMoveOut(this);
				}
				if (isUp) {
					animation(0.8f, 1);
				}
				isUp = false;
				return false;
			} else {
				if (mIButtonSprite != null) {
					mIButtonSprite.onMove(this);
				}
			}

		} else if (pSceneTouchEvent.isActionOutside()) {

		}
		return true;
	}

	public IButtonSprite getmIButtonSprite() {
		return mIButtonSprite;
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}

	/**
	 * Each call registers a new 0.05-second scale modifier, giving quick press and release
	 * feedback between the given scales.
	 */
	public void animation(float fromScale, float toScale) {
		float pDuration = 0.05f;

		ScaleModifier mScaleModifier = new ScaleModifier(pDuration, fromScale,
				toScale);
		registerEntityModifier(mScaleModifier);
	}
}
