/*
 * Slides a modal panel in from above the screen and out past the bottom, over a dark full-screen
 * shadow, inside a HUD. Subclasses call loadResource to fill the texture regions, then addItem to
 * build the panel sprite, then show or hide. When a slide ends, showCompleted or hideCompleted
 * runs so subclasses can react. The shared mMainGame.isShowDialog flag stops show() from starting
 * while a dialog is marked open, and hideCompleted clears it.
 */
package com.bravalix.jewel.epic.quest.dialog;

import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IClose;
import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.myinterface.ILoadUnLoadResource;

import java.util.ArrayList;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class BaseDialog extends HUD implements ILoadUnLoadResource {

	public PlayGame mMainGame;
	/**
	 * unLoadResource unloads every atlas in this list and then empties it.
	 */
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

	Sprite bg_SP;
	ITextureRegion bg;
	ITextureRegion txt_score;

	ITextureRegion txt_coin;


	/**
	 * Black shadow at alpha 0.9. It sits at (5000, 5000) while hidden and moves to (0, 0) when
	 * show() runs.
	 */
	Rectangle mRectangle_Shadow;

	float timeShowHideDialog = 1.0f;

	/**
	 * A slide clears both flags when it starts and sets one when it ends, so isShow and isHide
	 * both return false during the animation.
	 */
	boolean isHideCompleted = false;
	boolean isShowCompleted = false;

	public BaseDialog(final PlayGame mMainGame){
		this.mMainGame = mMainGame;

		this.mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

		// Returning true marks every touch on this HUD as handled, wherever it lands.
		this
				.setOnSceneTouchListener(new IOnSceneTouchListener() {

					@Override
					public boolean onSceneTouchEvent(Scene pScene,
							TouchEvent pSceneTouchEvent) {

						return true;
					}

				});



		mRectangle_Shadow = new Rectangle(5000, 5000, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT,
				mMainGame.getVertexBufferObjectManager());
		mRectangle_Shadow.setColor(Color.BLACK);
		mRectangle_Shadow.setAlpha(0.9f);
		this.attachChild(mRectangle_Shadow);

	}

	public void addItem() {

		// This needs bg from loadResource. The panel is centred horizontally and starts one full
		// height above the top; for example, a 662-high region starts at y = -662.
		float pX = ConfigScreen.getCenterX() - bg.getWidth() / 2;
		float pY = -bg.getHeight();

		bg_SP = new Sprite(pX, pY, bg, mMainGame.getVertexBufferObjectManager());

		this.attachChild(bg_SP);


	}

	public void show() {
		// If any dialog already holds isShowDialog, this call does nothing until a hideCompleted
		// releases it.
		if (!mMainGame.isShowDialog) {

			mMainGame.isShowDialog = true;
			mRectangle_Shadow.setPosition(0, 0);

			isHideCompleted = false;
            isShowCompleted = false;

			float pY_Start = -bg.getHeight();
			// The panel ends vertically centred; for example, with a 662-high region and a centre
			// of 640 it lands at y = 309.
			float pY = ConfigScreen.getCenterY() - bg.getHeight() / 2;
			MoveYModifier mYModifier = new MoveYModifier(timeShowHideDialog,
					pY_Start, pY, EaseBackOut.getInstance()) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					showCompleted();

                    isShowCompleted = true;
                    isHideCompleted = false;
				}


			};

			bg_SP.registerEntityModifier(mYModifier);
		}
	}

	/**
	 * This runs the same slide-in as show(). It neither checks nor sets isShowDialog, leaves the
	 * shadow where it is, and calls mIClose.onClose instead of showCompleted when the slide ends.
	 */
	public void show(final IClose mIClose) {
			isHideCompleted = false;
            isShowCompleted = false;

			float pY_Start = -bg.getHeight();
			float pY = ConfigScreen.getCenterY() - bg.getHeight() / 2;
			MoveYModifier mYModifier = new MoveYModifier(timeShowHideDialog,
					pY_Start, pY, EaseBackOut.getInstance()) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					mIClose.onClose();

                    isShowCompleted = true;
                    isHideCompleted = false;
				}


			};

			bg_SP.registerEntityModifier(mYModifier);
	}

	public void showCompleted() {

	}

	public void hide() {
        isHideCompleted = false;
        isShowCompleted = false;

		// The panel slides from its current y down to the screen height, so it ends at the bottom
		// edge whatever y it started from.
		float pY = ConfigScreen.SCREENHEIGHT;
		MoveYModifier mYModifier = new MoveYModifier(timeShowHideDialog,
				bg_SP.getY(), pY, EaseBackIn.getInstance()) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

				hideCompleted();

                isHideCompleted = true;
                isShowCompleted = false;
			}


		};
		bg_SP.registerEntityModifier(mYModifier);

	}

	/**
	 * This runs after the slide-out. It parks the shadow again and frees isShowDialog so the next
	 * show() can proceed.
	 */
	public void hideCompleted() {
		mRectangle_Shadow.setPosition(5000, 5000);
		mMainGame.isShowDialog = false;
	}

	public void loadResource() {
		bg = mMainGame.loadTextureRegion("Dialog/", "bgDialog.png", 589, 662,
				mListBitmapTextureAtlas);
	}

	public boolean isShow(){
        return isShowCompleted && !isHideCompleted;
    }

    public boolean isHide(){
        return !isShowCompleted && isHideCompleted;
    }

	public void unLoadResource() {

		// Unloads each atlas in the list, then clears the list so a repeated call unloads nothing.
		for (BitmapTextureAtlas mBitmapTextureAtlas : mListBitmapTextureAtlas) {
			mBitmapTextureAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
	}

}
