/*
 * Level-complete dialog with three buttons: next level, play again and menu. A tap records which
 * button was chosen and slides the dialog out. Only when the slide-out finishes does hideCompleted
 * unload this dialog's textures and call the matching PlayGame action. An ad is requested once the
 * slide-in finishes.
 */
package com.bravalix.jewel.epic.quest.dialog;

import admob.libs.MyLibUtil;

import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.base.BaseSprite;
import com.bravalix.jewel.epic.quest.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class DialogComplete extends BaseDialog implements IButtonSprite {

	ITextureRegion txt_QuaCua;

	ITextureRegion btn_ChoiLai;
	ITextureRegion btn_ChoiTiep;
	ITextureRegion btn_Menu;

	BaseSprite btn_ChoiTiep_SP;
	BaseSprite btn_ChoiLai_SP;
	BaseSprite btn_Menu_SP;

	boolean isChoiTiepClick = false;
	boolean isChoiLaiClick = false;
	boolean isMenuClick = false;

	public DialogComplete(PlayGame mMainGame) {
		super(mMainGame);

		isChoiTiepClick = false;
		isChoiLaiClick = false;
		isMenuClick = false;

	}

	public void loadResource() {
		super.loadResource();

		txt_QuaCua = mMainGame.loadTextureRegion("Dialog/", "complete.png",
				277, 47, mListBitmapTextureAtlas);
		btn_ChoiTiep = mMainGame.loadTextureRegion("Dialog/", "btnNext.png",
				313, 96, mListBitmapTextureAtlas);
		btn_Menu = mMainGame.loadTextureRegion("Dialog/", "btnMenu.png", 313,
				96, mListBitmapTextureAtlas);
		btn_ChoiLai = mMainGame.loadTextureRegion("Dialog/",
				"btnPlayAgain.png", 313, 96, mListBitmapTextureAtlas);

	}

	public void addItem() {
		super.addItem();

		// Positions are relative to the panel because the sprites are its children. The title is
		// centred 24 units below the panel's top.
		float pX = bg_SP.getWidth() / 2 - txt_QuaCua.getWidth() / 2;
		float pY = 24;
		Sprite txt_QuaCua_SP = new Sprite(pX, pY, txt_QuaCua,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(txt_QuaCua_SP);

		// Each button row steps down by one button height plus a gap of a third of a height plus
		// 10. With 96-high regions that is 96 + 42 = 138, giving y = 180, 318 and 456.
		final float DISTANCE_BUTTON = btn_ChoiTiep.getHeight() / 3f + 10;
		float HEIGHT_BUTTON = btn_ChoiLai.getHeight();
		pX = bg_SP.getWidth() / 2 - btn_ChoiLai.getWidth() / 2;
		pY = 180;
		btn_ChoiTiep_SP = new BaseSprite(pX, pY, btn_ChoiTiep,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_ChoiTiep_SP);
		btn_ChoiTiep_SP.setmIButtonSprite(this);
		// A sprite that is not registered as a touch area on this HUD receives no touch events.
		registerTouchArea(btn_ChoiTiep_SP);

		pY = pY + HEIGHT_BUTTON + DISTANCE_BUTTON;
		btn_ChoiLai_SP = new BaseSprite(pX, pY, btn_ChoiLai,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_ChoiLai_SP);
		btn_ChoiLai_SP.setmIButtonSprite(this);
		registerTouchArea(btn_ChoiLai_SP);

		pY = pY + HEIGHT_BUTTON + DISTANCE_BUTTON;
		btn_Menu_SP = new BaseSprite(pX, pY, btn_Menu,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_Menu_SP);
		btn_Menu_SP.setmIButtonSprite(this);
		registerTouchArea(btn_Menu_SP);

	}

	public void showCompleted() {
		super.showCompleted();

		MyLibUtil.showAdmobFullBannerRandom(2);
	}

	public void hideCompleted() {
		super.hideCompleted();

		// The flags are checked in this order, and at most one can be set because onClick ignores
		// taps after the first choice. If none is set, only the base cleanup runs and the textures
		// stay loaded.
		if (isChoiTiepClick) {
			unLoadResource();
			mMainGame.nextLevel();
		} else if (isMenuClick) {
			unLoadResource();
			mMainGame.finish();
		} else if (isChoiLaiClick) {
			unLoadResource();
			mMainGame.resetLevel();
		}

	}

	public void unLoadResource() {
		super.unLoadResource();
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
		// Plays the click sound when any registered button is pressed.
		mMainGame.getmManagerSound().click_button();
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onClick(Sprite mSprite) {
		// Once a button is chosen, taps while the dialog slides out are ignored.
		if (isChoiTiepClick || isChoiLaiClick || isMenuClick) {
			return null;
		}
		// A tap that matches none of the three buttons falls through and changes nothing.
		if (mSprite == btn_ChoiTiep_SP) {

			isChoiTiepClick = true;

			hide();

		} else if (mSprite == btn_ChoiLai_SP) {
			isChoiLaiClick = true;

			hide();

		} else if (mSprite == btn_Menu_SP) {

			isMenuClick = true;

			hide();
		}

		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}
}
