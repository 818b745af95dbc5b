/*
 * Game-over dialog with play-again, more-games and menu buttons, built on the BaseDialog slide-in
 * and slide-out cycle. Play-again and menu record the choice and slide the dialog out. When the
 * slide-out ends, hideCompleted unloads the textures and calls PlayGame.resetLevel or finish. A
 * full-screen ad is requested after the slide-in ends.
 */
package com.bravalix.jewel.epic.quest.dialog;

import admob.libs.MyLibUtil;
import admob.libs.util.UtilLib;

import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.base.BaseSprite;
import com.bravalix.jewel.epic.quest.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class DialogGameOver extends BaseDialog implements IButtonSprite {

	ITextureRegion txt_ThatBai;

	ITextureRegion btn_ChoiLai;
	ITextureRegion btn_GameKhac;
	ITextureRegion btn_Menu;

	BaseSprite btn_ChoiLai_SP;
	BaseSprite btn_GameKhac_SP;
	BaseSprite btn_Menu_SP;

	boolean isGameKhacClick = false;
	boolean isChoiLaiClick = false;
	boolean isMenuClick = false;

	public DialogGameOver(PlayGame mMainGame) {
		super(mMainGame);

		isGameKhacClick = false;
		isChoiLaiClick = false;
		isMenuClick = false;

	}

	public void loadResource() {
		super.loadResource();

		txt_ThatBai = mMainGame.loadTextureRegion("Dialog/", "gameOver.png",
				237, 47, mListBitmapTextureAtlas);
		btn_GameKhac = mMainGame.loadTextureRegion("Dialog/",
				"btnMoreGame.png", 313, 96, mListBitmapTextureAtlas);
		btn_Menu = mMainGame.loadTextureRegion("Dialog/", "btnMenu.png", 313,
				96, mListBitmapTextureAtlas);
		btn_ChoiLai = mMainGame.loadTextureRegion("Dialog/",
				"btnPlayAgain.png", 313, 96, mListBitmapTextureAtlas);

	}

	public void addItem() {
		super.addItem();

		// The title is centred at y = 24 on the panel, and sprites attached to bg_SP move with it
		// during slides.
		float pX = bg_SP.getWidth() / 2 - txt_ThatBai.getWidth() / 2;
		float pY = 24;
		Sprite txt_gameover_SP = new Sprite(pX, pY, txt_ThatBai,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(txt_gameover_SP);

		// With 96-high button regions the gap is 96 / 3 + 10 = 42, so the rows sit at y = 180, 318
		// and 456 within the panel.
		final float DISTANCE_BUTTON = btn_ChoiLai.getHeight() / 3f + 10;
		float HEIGHT_BUTTON = btn_ChoiLai.getHeight();
		pX = bg_SP.getWidth() / 2 - btn_ChoiLai.getWidth() / 2;
		pY = 180;
		btn_ChoiLai_SP = new BaseSprite(pX, pY, btn_ChoiLai,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_ChoiLai_SP);
		btn_ChoiLai_SP.setmIButtonSprite(this);
		// Each button takes this dialog as its IButtonSprite listener and is registered as a touch
		// area of the HUD so touches reach it.
		registerTouchArea(btn_ChoiLai_SP);

		pY = pY + HEIGHT_BUTTON + DISTANCE_BUTTON;
		btn_GameKhac_SP = new BaseSprite(pX, pY, btn_GameKhac,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_GameKhac_SP);
		btn_GameKhac_SP.setmIButtonSprite(this);
		registerTouchArea(btn_GameKhac_SP);

		pY = pY + HEIGHT_BUTTON + DISTANCE_BUTTON;
		btn_Menu_SP = new BaseSprite(pX, pY, btn_Menu,
				mMainGame.getVertexBufferObjectManager());
		bg_SP.attachChild(btn_Menu_SP);
		btn_Menu_SP.setmIButtonSprite(this);
		registerTouchArea(btn_Menu_SP);

	}

	public void showCompleted() {
		super.showCompleted();

		MyLibUtil.showAdMobFullBanner();
	}

	public void hideCompleted() {
		super.hideCompleted();

		// If neither the menu nor the replay flag is set, only the base cleanup runs and the
		// textures stay loaded.
		if (!isGameKhacClick) {
			if (isMenuClick) {
				unLoadResource();
				mMainGame.finish();
			} else if (isChoiLaiClick) {
				unLoadResource();
				mMainGame.resetLevel();
			}
		}

	}

	public void unLoadResource() {
		super.unLoadResource();
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
		// The press sound plays for every registered button, including more-games.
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
		// More-games opens a Google Play listing through UtilLib and never calls hide(), so the
		// dialog stays on screen. Once another button is chosen, taps while it slides out are
		// ignored.
		if (isChoiLaiClick || isMenuClick) {
			return null;
		}
		// The more-games branch sets no flag that the guard above checks, so it can be tapped
		// repeatedly, unlike play-again and menu.
		if (mSprite == btn_GameKhac_SP) {

			isGameKhacClick = false;
			UtilLib.nextMyListAppOnGooglePlay(mMainGame, "Example+Developer");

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
