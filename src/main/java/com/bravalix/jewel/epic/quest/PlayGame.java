package com.bravalix.jewel.epic.quest;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IDoBackGround;
import admob.libs.util.UtilLib;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IClose;
import com.baselib.mylog.Log;
import com.bravalix.jewel.epic.quest.base.BaseSprite;
import com.bravalix.jewel.epic.quest.database.DataItemLevel;
import com.bravalix.jewel.epic.quest.database.Database;
import com.bravalix.jewel.epic.quest.dialog.DialogComplete;
import com.bravalix.jewel.epic.quest.dialog.DialogGameOver;
import com.bravalix.jewel.epic.quest.dialog.DialogPause;
import com.bravalix.jewel.epic.quest.dialog.DialogWin;
import com.bravalix.jewel.epic.quest.myinterface.IButtonSprite;
import com.bravalix.jewel.epic.quest.myinterface.ILoading;
import com.bravalix.jewel.epic.quest.myinterface.ITimeProgessbar;
import com.bravalix.jewel.epic.quest.play.Background;
import com.bravalix.jewel.epic.quest.play.Item;
import com.bravalix.jewel.epic.quest.play.ManagerItem;
import com.bravalix.jewel.epic.quest.play.ManagerResourcePlay;
import com.bravalix.jewel.epic.quest.play.TimeProgessbar;
import com.bravalix.jewel.epic.quest.sound.ManagerSound;
import com.bravalix.jewel.epic.quest.sound.SharePref;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;

/**
 * Implements ITimeProgessbar so the progress bar built in showStart can call endTimeAttach on this
 * activity.
 */
public class PlayGame extends BaseMainGame implements ITimeProgessbar {

	StartScene mStartScene;
	/**
	 * Base font size; the stroke font in createScene is built at FONT_SIZE + 5.
	 */
	int FONT_SIZE = 30;
	public Font mFont;
	public StrokeFont mFontStroke;

	// share
	public static int TYPE_GAME = -1;

	// top
	Rectangle mRectangleTop;
	/**
	 * Text entities attached to mRectangleTop by addItemInfo, and updated through setTextCoin,
	 * setTextLevel and setTextTarget.
	 */
	Text mTextCoin, mTextTarget, mTextLevel;
	Sprite mSpriteIconCoinCurrent;

	/**
	 * Level numbers are 1-based: setTextTarget and the time-attack start read DefineLevel arrays
	 * at index level - 1.
	 */
	public int level = -1;
	/**
	 * coinTarger stays 0 until setTextTarget runs, and any setTextCoin call before that would
	 * complete the level at once, because every coinCurrent of 0 or more reaches a target of 0.
	 */
	int totalLevel = 0, coinCurrent = 0, coinTarger = 0;
	/**
	 * Set when the coin target is first reached and cleared only by nextLevel and resetLevel, so
	 * completion is scheduled once per attempt.
	 */
	public boolean isCompleteLevel = false;
	public boolean isShowDialog = false;

	// TimeProgessbar
	TimeProgessbar mTimeProgessbar;
	/**
	 * Pause and "more" buttons, created in addButtonPause at z-index 10 so they sit above
	 * mRectangleTop.
	 */
	BaseSprite mPause, mMore;

	ManagerResourcePlay mManagerResourcePlay;
	public ManagerSound mManagerSound;
	ManagerItem mManagerItem;

	
	/**
	 * Starts false, so the pause button and the back key do nothing until the level banner
	 * finishes in animationTextStart. Each opening of the pause dialog clears it again, and
	 * closeDialogPause sets it back.
	 */
	boolean isClickButtonPause = false;

	Background mBackground;

	LoadingScene mLoading;

	/**
	 * Horizontal gap in pixels between the coin icon and the coin counter.
	 */
	float padding = 15;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// With the Activity transition overridden to a fade.
		super.onCreate(pSavedInstanceState);
		
		overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
		
		Bundle mBundle = getIntent().getExtras();

		// Bundle.getInt returns 0 when the "typegame" key is absent, and the value is kept in the
		// static TYPE_GAME that every mode branch below compares against.
		if (mBundle != null) {
			TYPE_GAME = mBundle.getInt("typegame");
		} else {
			finish();
		}

		// Must follow the TYPE_GAME assignment, because ini branches on it. If TYPE_GAME matches
		// none of the three modes, level stays -1 and totalLevel stays 0.
		ini(mBundle);

		// dont touch item
		Item.isTouchItem = false;

		// init loading
		mLoading = new LoadingScene(this);
	}

	public void ini(Bundle mBundle) {
		SharePref mSharePref = new SharePref(PlayGame.this);

		// Totals are 50, 28 and 20 levels. Classic and new mode read the saved level (default 1);
		// time attack takes the level from the launching intent.
		if (TYPE_GAME == Config.CLASSIC) {
			totalLevel = 50;
			level = mSharePref.getInt(Config.KeyLevelClassic, 1);
			// Only classic mode restores saved coins, so classic coins carry across sessions;
			// finish writes them back.
			coinCurrent = mSharePref.getInt(Config.KeyCoinClassic, 0);

		} else if (TYPE_GAME == Config.TIMEATTACH) {
			totalLevel = 28;
			level = mBundle.getInt("level");

		} else if (TYPE_GAME == Config.NEWMODE) {
			totalLevel = 20;
			level = mSharePref.getInt(Config.KeyLevelNewMode, 1);

			// Runs only in new mode, before setTextTarget reaches DefineLevel.getTotalSquare.
			DefineLevel.iniArrayListMode();
		}
	}

	// ==========================================================
	// add admob
	// ==========================================================

	@Override
	protected void onSetContentView() {
		// The ad flag is set before the base class builds the view. A bottom banner and a
		// full-screen ad are then prepared with the Config keys.
		MyLibUtil.setAdmob(true);
		super.onSetContentView();

		addAdmob(Config.keyAdmob, Gravity.BOTTOM);
		MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFull);
	}

	// ==========================================================
	// init config screen
	// ==========================================================

	@Override
	public void iniConfigScreen() {
		super.iniConfigScreen();
		// Fixes a 720×1280 portrait coordinate space; every hard-coded position in this class,
		// such as 626 for the "more" button or 457 for the coin icon, is in these units.
		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		ConfigScreen.SCREENWIDTH = 720;
		ConfigScreen.SCREENHEIGHT = 1280;
		ConfigScreen.mRatioResolutionPolicy = null;
		Log.setDebug(true);

		Log.e("", "iniConfigScreen");
	}

	// ==========================================================
	// create any scene
	// ==========================================================

	@Override
	public void createScene() {

		// set sounds
		mManagerSound = new ManagerSound();
		// The sound manager exists only from here on, which is why onPause and onResume check it
		// for null.
		mManagerSound.load(getEngine(), this);
		mManagerSound.music_Play();

		// set resouces play game
		mManagerResourcePlay = new ManagerResourcePlay(PlayGame.this);

		// set font click
		FontFactory.setAssetBasePath("Font/");
		// A 256×256 atlas receives the rendered glyphs; the font must be loaded before any Text
		// using it is drawn.
		ITexture droidFontTexture = new BitmapTextureAtlas(
				getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		mFont = FontFactory.createFromAsset(getFontManager(),
				droidFontTexture, getAssets(), "VREVUE.TTF", FONT_SIZE, true,
				android.graphics.Color.WHITE);
		mFont.load();

		// set font stroke
		BitmapTextureAtlas mStrokeFontTexture = new BitmapTextureAtlas(
				getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Stroke font is 5 px larger than the plain one (35 vs 30), with a 2 px red outline.
		mFontStroke = FontFactory.createStrokeFromAsset(getFontManager(),
				mStrokeFontTexture, getAssets(), "VREVUE.TTF", FONT_SIZE + 5,
				true, android.graphics.Color.WHITE, 2, android.graphics.Color.RED);
		mFontStroke.load();

		// =========================

		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		// Touches are tested against the topmost area first. With binding on action-down, a sprite
		// touched down keeps receiving the move and up events of that gesture.
		mainScene.setOnAreaTouchTraversalFrontToBack();

		// =========================
		showStart();
	}

	@Override
	public Engine getEngie() {
		// Returns the engine held by the base activity.
		return mEngine;
	}

	// ===========================
	// add start
	// ===========================

	public void showStart() {

		// Loading sequence: showLoading(true) leads to showLoadingCompleted, which hands scene
		// building to MyLibUtil.doBackGround. Its onComplelted hides the loading screen, and
		// closeLoadingCompleted then starts the board animation and shows the banner ad.
		ILoading mILoading_StartScene = new ILoading() {

			@Override
			public void showLoadingCompleted() {

				IDoBackGround mIDoBackGround = new IDoBackGround() {

					@Override
					public void onDoBackGround(boolean isCancelled) {
						// background
						mBackground = new Background(PlayGame.this);

						// clear level
						isCompleteLevel = false;

						// load resources
						mManagerResourcePlay.loadResource(TYPE_GAME);

						// ini matrix
						mManagerItem = new ManagerItem(PlayGame.this);
						// The resource manager must be given to ManagerItem before loadResource
						// and addMatrixStart, which build the starting matrix.
						mManagerItem.setmManagerResourcePlay(mManagerResourcePlay);
						mManagerItem.loadResource();
						mManagerItem.addMatrixStart();

						// info
						mTimeProgessbar = new TimeProgessbar(PlayGame.this);
						// Registers this activity as the listener, so the bar's time-attack end
						// reaches endTimeAttach.
						mTimeProgessbar.setmITimeProgessbar(PlayGame.this);

						
						// create rectangle top
						mRectangleTop = new Rectangle(0, 0,
								ConfigScreen.SCREENWIDTH,
								ConfigScreen.SCREENHEIGHT,
								mVertexBufferObjectManager);
						// A transparent full-screen rectangle at z-index 4 serves as the container
						// for the top bar texts, the icons and the level banner.
						mRectangleTop.setColor(Color.TRANSPARENT);
						mRectangleTop.setZIndex(4);
						mainScene.attachChild(mRectangleTop);

						// Must follow the rectangle's creation, because addItemInfo attaches to it
						// and calls setTextTarget, which sets coinTarger before play can add
						// coins.
						addItemInfo();
						addButtonPause();

						// Applies the z-indices set above (4 for the rectangle, 10 for the
						// buttons) to drawing order.
						mainScene.sortChildren();

					}

					@Override
					public void onComplelted() {
						mLoading.hideLoading(true);
					}
				};

				MyLibUtil.doBackGround(mIDoBackGround);
			}

			@Override
			public void closeLoadingCompleted() {
				// The board animation starts only after the loading screen has fully closed.
				mManagerItem.animatioStart();
				setVisiableAdmob(true);
			}
		};

		mLoading.setmILoading(mILoading_StartScene);
		mLoading.showLoading(true);
	}

	// ====================================
	// add button
	// ====================================

	public void addButtonPause() {

		// button pause
		mPause = new BaseSprite(29, 110,
				mManagerResourcePlay.getmButtonPauseTTR(),
				mVertexBufferObjectManager);
		// onDown plays the click sound. onClick opens the pause dialog only while
		// isClickButtonPause is set, and clears it right away, so repeated taps cannot stack a
		// second dialog.
		mPause.setmIButtonSprite(new IButtonSprite() {

			@Override
			public Sprite onUp(Sprite mSprite) {
				return null;
			}

			@Override
			public Sprite onMoveOut(Sprite mSprite) {
				return null;
			}

			@Override
			public Sprite onMove(Sprite mSprite) {
				return null;
			}

			@Override
			public Sprite onDown(Sprite mSprite) {
				// sound click
				mManagerSound.click_button();
				return null;
			}

			@Override
			public Sprite onClick(Sprite mSprite) {
				if (isClickButtonPause) {
					createDialogPause();
					isClickButtonPause = false;
				}
				return null;
			}
		});

		mPause.setZIndex(10);
		mainScene.attachChild(mPause);
		// Without registerTouchArea the scene would not route touches to the sprite.
		mainScene.registerTouchArea(mPause);

		// buton more
		mMore = new BaseSprite(626, 110,
				mManagerResourcePlay.getmButtonMoreTTR(),
				mVertexBufferObjectManager);
		mMore.setmIButtonSprite(new IButtonSprite() {

			@Override
			public Sprite onUp(Sprite mSprite) {
				return null;
			}

			@Override
			public Sprite onMoveOut(Sprite mSprite) {
				return null;
			}

			@Override
			public Sprite onMove(Sprite mSprite) {
				return null;
			}

			@Override
			public Sprite onDown(Sprite mSprite) {
				// sound click
				mManagerSound.click_button();
				return null;
			}

			@Override
			public Sprite onClick(Sprite mSprite) {

				// Opens the developer's app listing on Google Play for the account in
				// Config.DEVERLOPER.
				UtilLib.nextMyListAppOnGooglePlay(PlayGame.this,
						Config.DEVERLOPER);

				return null;
			}
		});

		mMore.setZIndex(10);
		mainScene.attachChild(mMore);
		mainScene.registerTouchArea(mMore);
	}

	// =============================
	// add item info
	// =============================

	public void addItemInfo() {
		// add icon coin
		mSpriteIconCoinCurrent = new Sprite(457, 12,
				mManagerResourcePlay.getmIconCoinTTR(),
				mVertexBufferObjectManager);
		mRectangleTop.attachChild(mSpriteIconCoinCurrent);

		// add text coin current
		float pX = mSpriteIconCoinCurrent.getX()
				+ mSpriteIconCoinCurrent.getWidth() + padding;
		float pY = 0;
		// Capacity of 10 characters, which holds any non-negative int.
		mTextCoin = new Text(pX, pY, mFont, "0", 10, mVertexBufferObjectManager);
		pY = mSpriteIconCoinCurrent.getY() + mSpriteIconCoinCurrent.getHeight()
				/ 2 - mTextCoin.getHeight() / 2;
		mTextCoin.setY(pY);
		mRectangleTop.attachChild(mTextCoin);

		// add text current level
		pY = 46;
		pX = 120;
		mTextLevel = new Text(pX, pY, mFont, level + "/" + totalLevel, 10,
				mVertexBufferObjectManager);
		// setTextLevel recentres the text horizontally, so the pX of 120 above is only a starting
		// value.
		setTextLevel(level);
		mTextLevel.setColor(1f, 233f / 255f, 128f / 255f);
		mRectangleTop.attachChild(mTextLevel);

		// add text target level
		pY = 32;
		pX = 110;
		mTextTarget = new Text(pX, pY, mFont, "10", 10,
				mVertexBufferObjectManager);
		// Sets coinTarger for the current level; this must happen before the first setTextCoin
		// call.
		setTextTarget(level);
		mRectangleTop.attachChild(mTextTarget);

		// New mode shows a 0.6-scaled coin icon just right of the target number.
		if (TYPE_GAME == Config.NEWMODE) {
			// Centres the coin icon vertically on the target number, 3 px lower, and overlaps the
			// number's right edge by 10 px.
			pY = mTextTarget.getY() + mTextTarget.getHeight() / 2
					- mManagerResourcePlay.getmIconCoinTTR().getHeight() / 2
					+ 3;
			pX = mTextTarget.getX() + mTextTarget.getWidth() - 10;

			Sprite brickTarget_SP = new Sprite(pX, pY,
					mManagerResourcePlay.getmIconCoinTTR(),
					mVertexBufferObjectManager);
			brickTarget_SP.setScale(0.6f);
			mRectangleTop.attachChild(brickTarget_SP);
		}
	}

	// set text coin
	public void setTextCoin(int coin) {
		// coin is a delta, so setTextCoin(0) only refreshes the text, the progress bar and the
		// completion check. For example, with 40 coins and a target of 50, a gain of 12 gives 52
		// and completes the level.
		coinCurrent += coin;
		mTextCoin.setText("" + coinCurrent);
		// The pulse (0.3 s up to 1.3×, 0.3 s back) is added only when none is running, so rapid
		// gains don't stack scale modifiers.
		if (mTextCoin.getEntityModifierCount() == 0) {
			ScaleModifier mScaleModifierOut = new ScaleModifier(0.3f, 1f, 1.3f);
			ScaleModifier mScaleModifierIn = new ScaleModifier(0.3f, 1.3f, 1f);
			SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
					mScaleModifierOut, mScaleModifierIn);
			mTextCoin.registerEntityModifier(mSequenceEntityModifier);
		}

		// Reaching or passing the target completes the level once: isCompleteLevel stays set until
		// nextLevel/resetLevel, so later coin updates start no second timer.
		if (coinCurrent >= coinTarger && !isCompleteLevel) {
			Log.e("", "Hoàn thành level");
			isCompleteLevel = true;

			// isShowDialogComplete turns false once createDialogCompleted starts. Within an
			// attempt, the 0.5 s timer therefore plays the board's completion animation and opens
			// the dialog from its close callback only once.
			if (isShowDialogComplete) {
				TimerHandler mTimerHandler = new TimerHandler(0.5f,
						new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {

								mManagerItem.animatioComplete(new IClose() {

									@Override
									public void onClose() {
										createDialogCompleted();
									}
								});
							}
						});
				getMainScene().registerUpdateHandler(mTimerHandler);
			}
		}
		
		// In classic and new mode the bar shows coin progress toward the target; in time attack it
		// is driven by its own timer instead.
		if(TYPE_GAME == Config.CLASSIC || TYPE_GAME == Config.NEWMODE) {
			mTimeProgessbar.updateTimeProgessbarClassic(coinCurrent, coinTarger);
		}
	}

	// set text level
	public void setTextLevel(int level) {

		mTextLevel.setText(level + "/" + totalLevel);
		// Centres the text with a 4 px shift. For a text 80 px wide, x = 360 − 40 + 4 = 324.
		mTextLevel.setX(ConfigScreen.SCREENWIDTH / 2
				- mTextLevel.getWidth() / 2 + 4);
	}

	// set text coin target
	public void setTextTarget(int level) {
		if (TYPE_GAME == Config.CLASSIC) {
			// Level 1 reads element 0. If TYPE_GAME matches no branch, coinTarger keeps its
			// previous value.
			coinTarger = DefineLevel.numberCoinLevelClassic[level - 1];
		} else if (TYPE_GAME == Config.TIMEATTACH) {
			coinTarger = DefineLevel.coinAttach[level - 1];
		} else if (TYPE_GAME == Config.NEWMODE) {
			coinTarger = DefineLevel.getTotalSquare(level - 1);
		}

		mTextTarget.setText("" + coinTarger);
	}

	/**
	 * Banner sprite and its two digit sprites, created on the first animationTextStart call and
	 * reused for later levels.
	 */
	Sprite mSpriteTextNextLevel = null;
	AnimatedSprite mNumber1 = null;
	AnimatedSprite mNumber2 = null;

	/**
	 * Plays the level banner: it rises from below the screen to the centre while fading in (0.3
	 * s), holds for 1 s, then leaves past the top while fading out (0.3 s). Its exit hook starts
	 * actual play for the level.
	 */
	public void animationTextStart() {
		mManagerSound.swishe_banner();

		if (mSpriteTextNextLevel == null) {
			mSpriteTextNextLevel = new Sprite(0, 0,
					mManagerResourcePlay.getmTextNextLevel(),
					mVertexBufferObjectManager);
			float pX = 442;
			float pY = 84;

			mNumber1 = new AnimatedSprite(pX, pY,
					mManagerResourcePlay.getmNumber(),
					mVertexBufferObjectManager);
			mNumber2 = new AnimatedSprite(pX
					+ mManagerResourcePlay.getmNumber().getWidth(), pY,
					mManagerResourcePlay.getmNumber(),
					mVertexBufferObjectManager);
			mNumber1.setCurrentTileIndex(0);
			mNumber2.setCurrentTileIndex(0);

			mSpriteTextNextLevel.attachChild(mNumber1);
			mSpriteTextNextLevel.attachChild(mNumber2);
			mRectangleTop.attachChild(mSpriteTextNextLevel);
		}

		// set number level
		if (level < 10) {
			mNumber1.setCurrentTileIndex(level);
			mNumber2.setAlpha(0);
		} else {
			int n1 = level / 10;
			mNumber1.setCurrentTileIndex(n1);
			int n2 = level % 10;
			mNumber2.setAlpha(1);
			mNumber2.setCurrentTileIndex(n2);
		}

		// Starts fully below the bottom edge: y = 1280 + banner height.
		mSpriteTextNextLevel.setPosition(0, ConfigScreen.SCREENHEIGHT
				+ mSpriteTextNextLevel.getHeight());
		float pToY = ConfigScreen.SCREENHEIGHT / 2
				- mSpriteTextNextLevel.getHeight() / 2;
		MoveYModifier mYModifierIn = new MoveYModifier(0.3f,
				mSpriteTextNextLevel.getY(), pToY);
		AlphaModifier mAlphaModifierIn = new AlphaModifier(0.3f, 0, 1);
		ParallelEntityModifier mParallelEntityModifierIn = new ParallelEntityModifier(
				mYModifierIn, mAlphaModifierIn);

		DelayModifier mDelayModifier = new DelayModifier(1) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// The second swish plays as the hold ends and the banner starts leaving.
				mManagerSound.swishe_banner();
			}
		};

		AlphaModifier mAlphaModifierOut = new AlphaModifier(0.3f, 1, 0);
		MoveYModifier mYModifierOut = new MoveYModifier(0.3f, pToY,
				-mSpriteTextNextLevel.getHeight()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

				// When the banner has left, play begins for the mode. Classic and new mode refresh
				// the bar and rerun setTextCoin(0), so restored classic coins already at the
				// target complete at once. Time attack starts its timer with the level's
				// timeAttach entry.
				mManagerItem.checkEatAllMatrix();

				if (TYPE_GAME == Config.CLASSIC || TYPE_GAME == Config.NEWMODE) {
					mTimeProgessbar.updateTimeProgessbarClassic(coinCurrent, coinTarger);
					setTextCoin(0);

				} else if (TYPE_GAME == Config.TIMEATTACH) {
					int time = DefineLevel.timeAttach[level - 1];
					mTimeProgessbar.startTimeAttach(time);
				}

				// Pause and back become usable only from this point of each level.
				isClickButtonPause = true;
			}

		};
		ParallelEntityModifier mParallelEntityModifierOut = new ParallelEntityModifier(
				mYModifierOut, mAlphaModifierOut);

		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mParallelEntityModifierIn, mDelayModifier,
				mParallelEntityModifierOut);

		mSpriteTextNextLevel.registerEntityModifier(mSequenceEntityModifier);
	}

	// ===========================
	// Dialog Pause
	// ===========================

	DialogPause mDialogPause = null;
	boolean isShowDialogPause = true;

	/**
	 * Freezes main scene updates, then builds the pause dialog behind the loading screen. Once
	 * loading closes, the dialog becomes the camera HUD.
	 */
	public void createDialogPause() {
		isShowDialogPause = false;
		mainScene.setIgnoreUpdate(true);

		mDialogPause = new DialogPause(PlayGame.this);
		mDialogPause.setTouchAreaBindingOnActionDownEnabled(true);
		mDialogPause.setOnAreaTouchTraversalFrontToBack();

		ILoading mILoadingPlayScene = new ILoading() {

			@Override
			public void showLoadingCompleted() {

				IDoBackGround mIDoBackGround = new IDoBackGround() {

					@Override
					public void onDoBackGround(boolean isCancelled) {
						mDialogPause.loadResource();
						mDialogPause.addItem();
					}

					@Override
					public void onComplelted() {
						mLoading.hideLoading(false);
					}
				};

				MyLibUtil.doBackGround(mIDoBackGround);
			}

			@Override
			public void closeLoadingCompleted() {
				getmCamera().setHUD(mDialogPause);
				mDialogPause.show();
			}
		};

		mLoading.setmILoading(mILoadingPlayScene);
		mLoading.showLoading(false);
	}

	/**
	 * Reverses createDialogPause: restores the base HUD, drops the dialog, re-enables the pause
	 * button and resumes scene updates.
	 */
	public void closeDialogPause() {
		getmCamera().setHUD(getmHud());
		mDialogPause = null;

		isShowDialogPause = true;
		isClickButtonPause = true;
		mainScene.setIgnoreUpdate(false);
	}

	// ===========================
	// Dialog completed
	// ===========================

	DialogComplete mDialogComplete = null;
	boolean isShowDialogComplete = true;

	public void createDialogCompleted() {
		// From here, setTextCoin schedules no further completion, and finish skips saving classic
		// coins, because the branches below already store 0.
		isShowDialogComplete = false;

		mManagerSound.win_Play();

		// The save and win checks run only once the board has been built; otherwise the completion
		// dialog opens with nothing saved.
		if (mTimeProgessbar != null) {

			SharePref mSharePref = new SharePref(PlayGame.this);

			if (TYPE_GAME == Config.CLASSIC) {

				// This means level ≥ totalLevel. Classic level 50 stays saved as 50 and shows the
				// win dialog; level 12 saves 13. Both reset the saved coins to 0.
				if (level + 1 >= totalLevel + 1) {
					mSharePref.set(Config.KeyLevelClassic, level);
					mSharePref.set(Config.KeyCoinClassic, 0);

					createDialogWin();

					return;
				} else {
					mSharePref.set(Config.KeyLevelClassic, level + 1);
					mSharePref.set(Config.KeyCoinClassic, 0);
				}

			} else if (TYPE_GAME == Config.TIMEATTACH) {

				// The timer is paused before its value is read, so the stars computed by saveData
				// use the time at completion.
				mTimeProgessbar.pauseTimeAttach();
				saveData(mTimeProgessbar.getTimeAttach());

				// On the last level (28) the stars are still saved before the win dialog replaces
				// the completion dialog.
				if (level + 1 > totalLevel) {
					createDialogWin();
					return;
				}

			} else if (TYPE_GAME == Config.NEWMODE) {

				// Same last-level rule as classic, with 20 levels and no coin reset.
				if (level + 1 >= totalLevel + 1) {
					mSharePref.set(Config.KeyLevelNewMode, level);

					createDialogWin();
					return;
				} else {
					mSharePref.set(Config.KeyLevelNewMode, level + 1);
				}
			}

			

		}

		// Reached only when this is not the last level, or when no progress bar exists.
		mDialogComplete = new DialogComplete(PlayGame.this);
		mDialogComplete.setTouchAreaBindingOnActionDownEnabled(true);
		mDialogComplete.setOnAreaTouchTraversalFrontToBack();

		ILoading mILoadingPlayScene = new ILoading() {

			@Override
			public void showLoadingCompleted() {

				IDoBackGround mIDoBackGround = new IDoBackGround() {

					@Override
					public void onDoBackGround(boolean isCancelled) {
						mDialogComplete.loadResource();
						mDialogComplete.addItem();
					}

					@Override
					public void onComplelted() {
						mLoading.hideLoading(false);
					}
				};

				MyLibUtil.doBackGround(mIDoBackGround);
			}

			@Override
			public void closeLoadingCompleted() {
				getmCamera().setHUD(mDialogComplete);
				// The dialog's own timer calls show() on the engine's update thread 0.8 s after the
				// HUD swap.
				mDialogComplete.registerUpdateHandler(new TimerHandler(0.8f, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mDialogComplete.show();
					}
				}));
			}
		};

		mLoading.setmILoading(mILoadingPlayScene);
		mLoading.showLoading(false);
	}

	// ===========================
	// Dialog Win
	// ===========================

	DialogWin mDialogWin = null;
	boolean isShowDialogWin = true;

	/**
	 * Same loading and HUD-swap sequence as the other dialogs; it is shown after the final level
	 * of any mode.
	 */
	public void createDialogWin() {
		isShowDialogWin = false;

		mDialogWin = new DialogWin(PlayGame.this);
		mDialogWin.setTouchAreaBindingOnActionDownEnabled(true);
		mDialogWin.setOnAreaTouchTraversalFrontToBack();

		ILoading mILoadingPlayScene = new ILoading() {

			@Override
			public void showLoadingCompleted() {

				IDoBackGround mIDoBackGround = new IDoBackGround() {

					@Override
					public void onDoBackGround(boolean isCancelled) {
						mDialogWin.loadResource();
						mDialogWin.addItem();
					}

					@Override
					public void onComplelted() {
						mLoading.hideLoading(false);
					}
				};

				MyLibUtil.doBackGround(mIDoBackGround);
			}

			@Override
			public void closeLoadingCompleted() {
				getmCamera().setHUD(mDialogWin);
				mDialogWin.show();
			}
		};

		mLoading.setmILoading(mILoadingPlayScene);
		mLoading.showLoading(false);

	}

	// ========================
	// save data
	// ========================

	public void saveData(int time) {
		Database mDatabase = new Database(PlayGame.this);
		mDatabase.openDatabase();

		// get curent level
		DataItemLevel mDataItemLevel = mDatabase.getDataItemLevelByLevel(level);

		// update
		int newStar = mDatabase.getStarByLevel(level, time);
		Log.e("", "newStar = " + newStar);
		if (newStar > mDataItemLevel.getStar()) {
			mDatabase.updateItemLevel(new DataItemLevel(level,
					newStar, 1));
		}

		// update new
		mDatabase.updateItemLevel(new DataItemLevel(level + 1, 0, 1));

		mDatabase.closeDatabase();
	}

	// ==========================
	// create Dialog game over
	// ==========================

	DialogGameOver mDialogGameOver = null;
	boolean isShowDialogGameOver = true;

	/**
	 * Plays the game-over sound and opens the game-over dialog through the same loading and HUD
	 * sequence.
	 */
	public void createDialogGameOver() {
		mManagerSound.gameover_play();

		// Makes endTimeAttach ignore further calls until nextLevel or resetLevel sets the flag
		// back.
		isShowDialogGameOver = false;

		mDialogGameOver = new DialogGameOver(PlayGame.this);
		mDialogGameOver.setTouchAreaBindingOnActionDownEnabled(true);
		mDialogGameOver.setOnAreaTouchTraversalFrontToBack();

		ILoading mILoadingPlayScene = new ILoading() {

			@Override
			public void showLoadingCompleted() {

				IDoBackGround mIDoBackGround = new IDoBackGround() {

					@Override
					public void onDoBackGround(boolean isCancelled) {
						mDialogGameOver.loadResource();
						mDialogGameOver.addItem();
					}

					@Override
					public void onComplelted() {
						mLoading.hideLoading(false);
					}
				};

				MyLibUtil.doBackGround(mIDoBackGround);
			}

			@Override
			public void closeLoadingCompleted() {
				getmCamera().setHUD(mDialogGameOver);
				mDialogGameOver.show();
			}
		};

		mLoading.setmILoading(mILoadingPlayScene);
		mLoading.showLoading(false);
	}

	// ==================================
	// next level
	// ==================================

	public void nextLevel() {
		// Advances the level, restores the base HUD and scene updates, clears every dialog and
		// completion flag, resets the coins and target, and rebuilds the board.
		level++;

		getmCamera().setHUD(getmHud());
		mainScene.setIgnoreUpdate(false);

		isShowDialogPause = true;
		isShowDialogComplete = true;
		isShowDialogGameOver = true;
		isCompleteLevel = false;
		coinCurrent = 0;
		// Runs before setTextTarget, so this completion check compares 0 with the previous level's
		// target and cannot fire unless that target was 0.
		setTextCoin(0);

		setTextLevel(level);
		setTextTarget(level);

		// The time-attack timer is reset in every mode, and the board is cleared before a new
		// starting matrix is added.
		mTimeProgessbar.resetTimeAttach();
		mManagerItem.resetMatrix();
		mManagerItem.addMatrixStart();

		mManagerItem.animatioStart();
	}

	// ==================================
	// reset level
	// ==================================

	public void resetLevel() {
		// Restarts the current level without changing it: it restores the base HUD and updates,
		// clears the flags and rebuilds the board.
		getmCamera().setHUD(getmHud());
		mainScene.setIgnoreUpdate(false);

		isShowDialogPause = true;
		isShowDialogComplete = true;
		isShowDialogGameOver = true;
		isCompleteLevel = false;
		coinCurrent = 0;

		if(TYPE_GAME == Config.CLASSIC || TYPE_GAME == Config.NEWMODE) {
			mTimeProgessbar.startClassicNewMode();
			if(TYPE_GAME == Config.CLASSIC) {
				SharePref mSharePref = new SharePref(PlayGame.this);
				// Classic mode restores the coin count last saved, rather than 0, so coins gained
				// during the failed attempt are dropped.
				int coinTmp = mSharePref.getInt(Config.KeyCoinClassic, 0);
				setTextCoin(coinTmp);
			}
		} else if (TYPE_GAME == Config.TIMEATTACH) {
			mTimeProgessbar.resetTimeAttach();
			setTextCoin(0);
		}
		
		mManagerItem.resetMatrix();
		mManagerItem.addMatrixStart();

		mManagerItem.animatioStart();
	}

	// ====================
	// end timer
	// ====================

	@Override
	public void endTimeAttach() {

		// Called by the progress bar when time runs out; the flag allows one game-over dialog per
		// attempt.
		if (isShowDialogGameOver) {
			createDialogGameOver();
		}
	}

	// ====================
	// create resources
	// ====================
	@Override
	public void createResources() {
	}

	@Override
	public void onBackPressed() {
		// Back opens the pause dialog under the same gate as the pause button. super.onBackPressed
		// is never called, so back does not leave the activity here.
		if (isClickButtonPause) {
			createDialogPause();
			isClickButtonPause = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mManagerSound != null) {
			// Music stops while the activity is paused and restarts in onResume.
			mManagerSound.music_Stop();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mManagerSound != null) {
			mManagerSound.music_Play();
		}
	}

	boolean isFinish = false;

	@Override
	public void finish() {

		// The first call saves classic coins, starts the menu and calls finish() again. That inner
		// call finds isFinish set and goes straight to super.finish.
		if (!isFinish) {
			isFinish = true;

			// save coin classic, unless createDialogCompleted has saved them as 0 already
			if (TYPE_GAME == Config.CLASSIC && isShowDialogComplete) {
				SharePref mSharePref = new SharePref(PlayGame.this);
				mSharePref.set(Config.KeyCoinClassic, coinCurrent);
			}

			Intent mIntent = new Intent(PlayGame.this, MenuGame.class);
			startActivity(mIntent);

			finish();
		}

		super.finish();
	}

	public void setmStartScene(StartScene mStartScene) {
		this.mStartScene = mStartScene;
	}

	public Font getmFont() {
		return mFont;
	}

	public void setmFont(Font mFont) {
		this.mFont = mFont;
	}

	public int getTYPE_GAME() {
		return TYPE_GAME;
	}

	public void setTYPE_GAME(int tYPE_GAME) {
		TYPE_GAME = tYPE_GAME;
	}

	public Sprite getmSpriteIconCoinCurrent() {
		return mSpriteIconCoinCurrent;
	}

	public void setmSpriteIconCoinCurrent(Sprite mSpriteIconCoinCurrent) {
		this.mSpriteIconCoinCurrent = mSpriteIconCoinCurrent;
	}

	public float getPxCenterIconCoin() {
		// Centre of the coin icon in mRectangleTop's coordinates. The rectangle sits at (0, 0)
		// unscaled, so these match scene coordinates.
		return mSpriteIconCoinCurrent.getX() + mSpriteIconCoinCurrent.getWidth() / 2;
	}

	public float getPyCenterIconCoin() {
		return mSpriteIconCoinCurrent.getY() + mSpriteIconCoinCurrent.getHeight() / 2;
	}

	public Rectangle getmRectangleTop() {
		return mRectangleTop;
	}

	public void setmRectangleTop(Rectangle mRectangleTop) {
		this.mRectangleTop = mRectangleTop;
	}

	public ManagerSound getmManagerSound() {
		return mManagerSound;
	}

	public void setmManagerSound(ManagerSound mManagerSound) {
		this.mManagerSound = mManagerSound;
	}
	
}
