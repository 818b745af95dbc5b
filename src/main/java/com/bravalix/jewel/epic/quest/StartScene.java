/*
 * Builds and animates the jewel game's start menu as three full-screen panels that slide sideways
 * inside one root rectangle: the main menu with play and the sound toggles, a mode selection with
 * three mode buttons, and a 7 by 4 level grid read from the database. loadResource runs on the
 * background path and loads the textures, then onComplelted calls attach, which places each sprite
 * and registers its touch area. Touches arrive through the sprite callbacks. onClick starts a
 * slide-out, and the slide-out's finishing callback slides the next panel in. The shared
 * isClickButton flag holds off further panel clicks until a slide-in ends, and unLoadResource
 * releases the atlases afterwards.
 */
package com.bravalix.jewel.epic.quest;

import admob.libs.myinterface.IDoBackGround;

import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IClose;
import com.bravalix.jewel.epic.quest.base.BaseAnimatedSprite;
import com.bravalix.jewel.epic.quest.base.BaseItemLevel;
import com.bravalix.jewel.epic.quest.base.BaseSprite;
import com.bravalix.jewel.epic.quest.database.DataItemLevel;
import com.bravalix.jewel.epic.quest.database.Database;
import com.bravalix.jewel.epic.quest.myinterface.IButtonAnimatedSprite;
import com.bravalix.jewel.epic.quest.myinterface.IButtonSprite;
import com.bravalix.jewel.epic.quest.myinterface.ILoadUnLoadResource;
import com.bravalix.jewel.epic.quest.object.ObjectJewelDeluxeMenu;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

public class StartScene extends ObjectJewelDeluxeMenu implements IDoBackGround,
		ILoadUnLoadResource, IButtonSprite, IButtonAnimatedSprite {

	/**
	 * Title and more-apps icon regions. attach centres the title horizontally at the top of the
	 * screen.
	 */
	ITextureRegion jewel, iconMore;

	/**
	 * Four star regions, loaded from 0Star.png to 3Star.png, with the whole array handed to every
	 * grid cell.
	 */
	ITextureRegion[] star = new ITextureRegion[4];
	
	/**
	 * Regions for the rotating wheel, the three mode buttons, the shared close button, the grid
	 * heading and the open and locked cell backgrounds.
	 */
	ITextureRegion wheel, btnClassic, btnNewMode, btnTime, btn_Back,
			txt_ThoiGian, item, item_lock;

	ITextureRegion btnPlay;
	/**
	 * Two-tile toggle strips for sound and music show tile 0 when the setting is on and tile 1
	 * when it is off. number is a ten-tile strip passed to each grid cell.
	 */
	TiledTextureRegion music, sound, number;
	/**
	 * Grid cells indexed [row][column], filled by attach_ThoiGian in row-major order.
	 */
	BaseItemLevel[][] mListItemLevel;

	Sprite txt_Jewel_SP, wheel_SP;
	
	BaseSprite btnPlay_SP, btnClassic_SP, btnTime_SP, btnNewMode_SP, iconMore_SP,
			btn_BackSelection_SP, btn_BackTime_SP,btn_Download, btn_Share;

	BaseAnimatedSprite btn_sound, btn_music;

	/**
	 * mRectangle_Main is the root under the scene, and the other four panels are its children.
	 * mRectangleAlpha is a black overlay whose alpha rises to 0.8 while the grid is shown.
	 * Selection and grid are attached after it, so they draw above the dimming, while
	 * mRectangle_Menu draws beneath it.
	 */
	Rectangle mRectangle_Main, mRectangle_Menu, mRectangle_Selection,
			mRectangle_ThoiGian, mRectangleAlpha;

	/**
	 * True from a panel-switching click until the next slide-in finishes.
	 */
	boolean isClickButton = false;

	/**
	 * 7 rows by 4 columns gives 28 grid cells, so the level list read from the database must hold
	 * at least 28 entries or the lookup in attach_ThoiGian throws.
	 */
	int TOTAL_ROW = 7, TOTAL_COLLUM = 4;

	/**
	 * Atlases handed to the loaders in loadResource, kept so unLoadResource can unload them.
	 */
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	VertexBufferObjectManager mVertexBufferObjectManager;
	ArrayList<BuildableBitmapTextureAtlas> mListBuildableBitmapTextureAtlas;

	public StartScene(MenuGame pMainGame) {
		super(pMainGame);
		isClickButton = false;
		mListBitmapTextureAtlas= new ArrayList<BitmapTextureAtlas>();
		mVertexBufferObjectManager=pMainGame.getVertexBufferObjectManager();
		mListBuildableBitmapTextureAtlas= new ArrayList<BuildableBitmapTextureAtlas>();
	}

	/**
	 * Background half of the load sequence: only texture loading and panel creation happen here,
	 * and sprites are built in attach once onComplelted runs.
	 */
	@Override
	public void onDoBackGround(boolean isCancelled) {
		loadResource();
	}

	@Override
	public void onComplelted() {
		attach();
	}

	@Override
	public void loadResource() {

		// Every panel spans the full screen and is transparent, so only its children draw.
		// mRectangle_Menu starts at x 0 and is the panel visible first.
		mRectangle_Main = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT,mVertexBufferObjectManager);
		mMainGame.mainScene.attachChild(mRectangle_Main);
		mRectangle_Main.setColor(Color.TRANSPARENT);

		mRectangle_Menu = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT,mVertexBufferObjectManager);
		mRectangle_Main.attachChild(mRectangle_Menu);
		mRectangle_Menu.setColor(Color.TRANSPARENT);

		mRectangleAlpha = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT,mVertexBufferObjectManager);
		mRectangle_Main.attachChild(mRectangleAlpha);
		mRectangleAlpha.setColor(Color.BLACK);
		mRectangleAlpha.setAlpha(0.0f);

		mRectangle_Selection = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT,mVertexBufferObjectManager);
		mRectangle_Main.attachChild(mRectangle_Selection);
		mRectangle_Selection.setColor(Color.TRANSPARENT);
		// The selection and grid panels wait one screen width to the left, and the show methods
		// slide them from there to x 0.
		mRectangle_Selection.setPosition(-ConfigScreen.SCREENWIDTH, 0.0f);

		mRectangle_ThoiGian = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT,mVertexBufferObjectManager);
		mRectangle_Main.attachChild(mRectangle_ThoiGian);
		mRectangle_ThoiGian.setColor(Color.TRANSPARENT);
		mRectangle_ThoiGian.setPosition(-ConfigScreen.SCREENWIDTH, 0.0f);

	
		jewel = mMainGame.loadTextureRegion("Menu/", "jewel.png", 720,
				474,mListBitmapTextureAtlas);
		btn_Back = mMainGame.loadTextureRegion("Menu/",
				"btnClose.png", 141, 104,mListBitmapTextureAtlas);

		txt_ThoiGian = mMainGame.loadTextureRegion("Menu/",
				"txtTimeAttack.png", 505, 77,mListBitmapTextureAtlas);
		
		// Each strip is 338 by 147 split into two columns, one tile per on/off state.
		sound = mMainGame.loadTiledTextureRegion("Menu/","btnSound.png", 338, 147, 2, 1,mListBuildableBitmapTextureAtlas);
		music = mMainGame.loadTiledTextureRegion("Menu/","btnMusic.png", 338, 147, 2, 1,mListBuildableBitmapTextureAtlas);

		// 500 by 50 split into ten 50-pixel tiles in one row.
		number = mMainGame.loadTiledTextureRegion("Menu/","number.png", 500, 50, 10, 1,mListBuildableBitmapTextureAtlas);
		item = mMainGame.loadTextureRegion("Menu/", "item.png", 128,
				121,mListBitmapTextureAtlas);

		item_lock = mMainGame.loadTextureRegion("Menu/",
				"itemLock.png", 128, 121,mListBitmapTextureAtlas);
		
		for (int i = 0; i < star.length; i++) {
			star[i] = mMainGame.loadTextureRegion("Menu/", i+ "Star.png", 128,121	,mListBitmapTextureAtlas);
		}
		btnPlay = mMainGame.loadTextureRegion("Menu/", "btnPlay.png",
				293, 293,mListBitmapTextureAtlas);

		btnClassic = mMainGame.loadTextureRegion("Menu/",
				"btnClassic.png", 360, 129,mListBitmapTextureAtlas);
		btnTime = mMainGame.loadTextureRegion("Menu/", "btnTime.png",
				360, 129,mListBitmapTextureAtlas);
		btnNewMode = mMainGame.loadTextureRegion("Menu/",
				"btnNewMode.png", 360, 129,mListBitmapTextureAtlas);

		wheel = mMainGame.loadTextureRegion("Menu/", "wheel.png",
				177, 159,mListBitmapTextureAtlas);
		iconMore = mMainGame.loadTextureRegion("Menu/", "iconMore.png",
				72, 87,mListBitmapTextureAtlas);

	}


	/**
	 * Must run after loadResource, because every region it measures has to be loaded already.
	 * Sprites on the root stay put across panel switches, and the rest move with their panel. Each
	 * clickable sprite gets this class as its listener and a touch area on the main scene, so its
	 * touches reach onDown and onClick below.
	 */
	public void attach() {
		float pX = 0;
		float pY = 0;
		pX = ConfigScreen.SCREENWIDTH / 2 - jewel.getWidth() / 2;
		pY = 0;
		txt_Jewel_SP = new Sprite(pX, pY, jewel,mVertexBufferObjectManager);
		mRectangle_Main.attachChild(txt_Jewel_SP);
		
		pX = ConfigScreen.SCREENWIDTH - wheel.getWidth();
		pY = 0;
		wheel_SP = new Sprite(pX, pY, wheel,mVertexBufferObjectManager);
		mRectangle_Main.attachChild(wheel_SP);
		
		// wheel_SP has to exist before this call, since rotationWheel registers on it. iconMore is
		// then centred on the wheel.
		rotationWheel();
		
		pX = wheel_SP.getX() + wheel_SP.getWidth()/2 - iconMore.getWidth()/2;
		pY = wheel_SP.getY() + wheel_SP.getHeight()/2 - iconMore.getHeight()/2;
		iconMore_SP = new BaseSprite(pX, pY, iconMore,mVertexBufferObjectManager);
		mRectangle_Main.attachChild(iconMore_SP);
		mMainGame.mainScene.registerTouchArea(iconMore_SP);
		iconMore_SP.setmIButtonSprite(this);
		animationMoreApp(iconMore_SP);
		
		pX = ConfigScreen.SCREENWIDTH / 2 - btnPlay.getWidth() / 2;
		pY = (ConfigScreen.SCREENHEIGHT / 2) - btnPlay.getHeight() / 2;
		btnPlay_SP = new BaseSprite(pX, pY, btnPlay,mVertexBufferObjectManager);
		mRectangle_Menu.attachChild(btnPlay_SP);
		btnPlay_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btnPlay_SP);
		animationButtonPlay();
		
		// Mode buttons stack downward from mid-screen with a gap of a quarter button height. For a
		// 129-high button the gap is 32.25, so the second button sits 161.25 below the first and
		// the third 322.5 below it.
		float DISTANCE_BUTTON = btnClassic.getHeight() / 4;
		pX = mRectangle_Selection.getWidth() / 2 - btnClassic.getWidth() / 2;
		pY = ConfigScreen.SCREENHEIGHT / 2;
		btnClassic_SP = new BaseSprite(pX, pY, btnClassic,mVertexBufferObjectManager);
		mRectangle_Selection.attachChild(btnClassic_SP);
		btnClassic_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btnClassic_SP);

		pY = btnClassic_SP.getY() + btnClassic_SP.getHeight() + DISTANCE_BUTTON;
		btnTime_SP = new BaseSprite(pX, pY, btnTime,mVertexBufferObjectManager);
		mRectangle_Selection.attachChild(btnTime_SP);
		btnTime_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btnTime_SP);

		pY = btnTime_SP.getY() + btnClassic_SP.getHeight() + DISTANCE_BUTTON;
		btnNewMode_SP = new BaseSprite(pX, pY, btnNewMode,mVertexBufferObjectManager);
		mRectangle_Selection.attachChild(btnNewMode_SP);
		btnNewMode_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btnNewMode_SP);

		pX = ConfigScreen.SCREENWIDTH / 2 - btn_Back.getWidth() / 2;
		// Close button is centred horizontally, 10 pixels above the bottom edge.
		pY = ConfigScreen.SCREENHEIGHT - btn_Back.getHeight() - 10;
		btn_BackSelection_SP = new BaseSprite(pX, pY, btn_Back,mVertexBufferObjectManager);
		mRectangle_Selection.attachChild(btn_BackSelection_SP);
		btn_BackSelection_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btn_BackSelection_SP);

		// The sound tile ends at the horizontal centre and the music tile starts there, so the
		// pair sits side by side at y 974. Passing false only syncs the shown tile to the stored
		// setting.
		pX = ConfigScreen.SCREENWIDTH / 2 - sound.getWidth(); 
		pY = 974.0f;
		btn_sound = new BaseAnimatedSprite(pX, pY, sound, mVertexBufferObjectManager);
		mRectangle_Menu.attachChild(btn_sound);
		btn_sound.setmIButtonAnimatedSprite(this);
		mMainGame.mainScene.registerTouchArea(btn_sound);
		changeStatusSound(btn_sound,false);
		
		pX = ConfigScreen.SCREENWIDTH / 2;
		btn_music = new BaseAnimatedSprite(pX, pY, music, mVertexBufferObjectManager);
		mRectangle_Menu.attachChild(btn_music);
		btn_music.setmIButtonAnimatedSprite(this);
		mMainGame.mainScene.registerTouchArea(btn_music);
		changeStatusMusic(btn_music, false);
		
		attach_ThoiGian();

	}
	/**
	 * Swings the play button from -10 to 10 degrees and back, 4 seconds each way, looping forever.
	 * Setting the rotation centre Y to the sprite height makes it pivot about its bottom edge.
	 */
	void animationButtonPlay(){
		
		float pDuration = 4.0f;
		float pFromRotation = -10;
		float pToRotation = 10;
		btnPlay_SP.setRotationCenterY(btnPlay_SP.getHeight());
		RotationModifier mRotationModifier = new RotationModifier(pDuration,pFromRotation, pToRotation);
		RotationModifier mRotationModifier2 = new RotationModifier(pDuration,pToRotation, pFromRotation);
		
		SequenceEntityModifier mSequenceEntityModifier = 
				new SequenceEntityModifier(mRotationModifier, mRotationModifier2);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(mSequenceEntityModifier);
		btnPlay_SP.registerEntityModifier(mLoopEntityModifier);
	}
	
	
	/**
	 * Fills the grid panel with its own close button, made on a deep copy of the close region, a
	 * heading and the 28 level cells. The database is opened only to read the level list and is
	 * closed before any cell is built.
	 */
	public void attach_ThoiGian(){
	
		float pX = ConfigScreen.SCREENWIDTH / 2 - btn_Back.getWidth() / 2;
		float pY = ConfigScreen.SCREENHEIGHT - btn_Back.getHeight() - 10;
		btn_BackTime_SP = new BaseSprite(pX, pY, btn_Back.deepCopy(),mVertexBufferObjectManager);
		mRectangle_ThoiGian.attachChild(btn_BackTime_SP);
		btn_BackTime_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btn_BackTime_SP);

		pX = ConfigScreen.SCREENWIDTH / 2 - txt_ThoiGian.getWidth() / 2;
		pY = 30;
		Sprite mSprite_txt_ThoiGian = new Sprite(pX, pY, txt_ThoiGian,mVertexBufferObjectManager);
		mRectangle_ThoiGian.attachChild(mSprite_txt_ThoiGian);
		Database mDatabase = new Database(mMainGame);
		mDatabase.openDatabase();
		ArrayList<DataItemLevel> mListDataItemLevels = mDatabase.getListItemLevel();
		mDatabase.closeDatabase();

		// Cells are spaced 35 apart across and 20 down, and each row is centred. With 128-wide
		// cells, pX_Start = (screen width - 4*128 - 3*35)/2, which is (720 - 617)/2 = 51.5 on a
		// 720-wide screen. Each next column adds 163, and each next row adds 141 from y 150.
		float DISTANCE = 35, WITH_ITEM = item.getWidth() + DISTANCE, HEIGH_ITEM = item
				.getHeight() + 20, pX_Start = (ConfigScreen.SCREENWIDTH
				- item.getWidth() * TOTAL_COLLUM - (TOTAL_COLLUM - 1) * DISTANCE) / 2, pY_Start = 150;

		mListItemLevel = new BaseItemLevel[TOTAL_ROW][TOTAL_COLLUM];
		int level = 0;
		for (int i = 0; i < TOTAL_ROW; i++) {
			pX = pX_Start;
			for (int j = 0; j < TOTAL_COLLUM; j++) {
				// pY is reset for each column to the current row's top, and that top grows by
				// HEIGH_ITEM after each row.
				pY = pY_Start;
				ITextureRegion tmpITextureRegion;
				// level counts from 0 to 27 across the rows, so cell [i][j] shows list entry i*4 +
				// j.
				DataItemLevel mDataItemLevel = mListDataItemLevels.get(level);
				
				// A lock value of 0 picks the locked background. Only a lock value of 1 gets a
				// touch area below, so any other cell renders but cannot be touched.
				if (mDataItemLevel.getLock()==0) {
					tmpITextureRegion = item_lock;
				} else {
					tmpITextureRegion = item;
				}
				
				mListItemLevel[i][j] = new BaseItemLevel(mMainGame, pX, pY,tmpITextureRegion, star,number, mDataItemLevel,mVertexBufferObjectManager);
				mRectangle_ThoiGian.attachChild(mListItemLevel[i][j]);
				if(mDataItemLevel.getLock()==1){
					mMainGame.mainScene.registerTouchArea(mListItemLevel[i][j]);
				}
				pX += WITH_ITEM;
				level++;
			}

			pY_Start += HEIGH_ITEM;
		}
		

	}

	/**
	 * Runs once the selection panel has finished sliding out for the timed mode.
	 */
	IClose mIClose_ThoiGian = new IClose() {
		
		@Override
		public void onClose() {
			
			show_thoigian();
		}
	};

	/**
	 * Slides the grid in from the left with an overshooting ease and dims the menu beneath to 0.8
	 * alpha over the same half second. When the slide finishes, isClickButton is cleared.
	 */
	public void show_thoigian() {

		
		mRectangle_ThoiGian.setPosition(-ConfigScreen.SCREENWIDTH, 0.0f);

		float pDuration = 0.5f;
		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration,
				-ConfigScreen.SCREENWIDTH, 0.0f, EaseBackOut.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				isClickButton = false;
			}
		};
		mRectangle_ThoiGian.registerEntityModifier(mMoveXModifier);
		animationAlpha(pDuration, 0.0f, 0.8f);
	}

	/**
	 * Registers a one-shot fade on the black overlay only. Callers pair it with a slide of the
	 * same duration so the dimming tracks the panel.
	 */
	public void animationAlpha(float pDuration, float pFromAlpha,
			float pToAlpha) {

		AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, pFromAlpha,
				pToAlpha);
		mRectangleAlpha.registerEntityModifier(mAlphaModifier);

	}

	/**
	 * Slides the grid out to the right while removing the dimming. When the slide finishes, the
	 * title group fades back in and the selection panel slides in, and that slide's end clears
	 * isClickButton.
	 */
	public void hide_thoigian() {
		mRectangle_ThoiGian.setPosition(0.0f, 0.0f);
		float pDuration = 0.5f;

		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration, 0,
				ConfigScreen.SCREENWIDTH, EaseBackIn.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				show_hide_txtJewel(0.0f, 1.0f);
				show_selection();

			}
		};
		mRectangle_ThoiGian.registerEntityModifier(mMoveXModifier);
		animationAlpha(pDuration, 0.8f, 0.0f);
	}

	/**
	 * Runs once the selection panel has slid out after its back button was pressed.
	 */
	IClose mIClose_ButtonBack = new IClose() {
		
		@Override
		public void onClose() {
			show_menu();
		}
	};
	
	/**
	 * Shows the ad and sets isBack, then slides the main menu in from the left. When the slide
	 * finishes, isClickButton is cleared.
	 */
	public void show_menu() {
		mMainGame.setVisiableAdmob(true);
		mMainGame.isBack = true;
		mRectangle_Menu.setPosition(-ConfigScreen.SCREENWIDTH, 0.0f);

		float pDuration = 0.5f;
		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration,
				-ConfigScreen.SCREENWIDTH, 0.0f, EaseBackOut.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				isClickButton = false;

			}
		};
		mRectangle_Menu.registerEntityModifier(mMoveXModifier);

	}

	/**
	 * Hides the ad and clears isBack, then slides the main menu out to the right. The given
	 * callback, if not null, runs only when the slide ends, so the next panel never overlaps this
	 * one.
	 */
	public void hide_menu(final IClose mIClose) {
		mMainGame.setVisiableAdmob(false);
		mMainGame.isBack = false;
		mRectangle_Menu.setPosition(0.0f, 0.0f);
		float pDuration = 0.5f;
		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration, 0.0f,
				ConfigScreen.SCREENWIDTH, EaseBackIn.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				if (mIClose != null) mIClose.onClose();
			}
		};
		mRectangle_Menu.registerEntityModifier(mMoveXModifier);

	}

	/**
	 * Slides the selection panel in from the left and hides the ad at once. isClickButton is
	 * cleared when the slide ends.
	 */
	public void show_selection() {

		mRectangle_Selection.setPosition(-ConfigScreen.SCREENWIDTH, 0.0f);

		float pDuration = 0.5f;
		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration,
				-ConfigScreen.SCREENWIDTH, 0.0f, EaseBackOut.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				isClickButton = false;
			}
		};
		mRectangle_Selection.registerEntityModifier(mMoveXModifier);
		mMainGame.setVisiableAdmob(false);
	}

	/**
	 * Starts play with the mode constant and 0 once the selection panel has slid away.
	 */
	IClose mIClose_CoDien = new IClose() {
		
		@Override
		public void onClose() {
					mMainGame.nextPlayGame(Config.CLASSIC, 0);
		}
	};
	

	IClose mIClose_PhaBang = new IClose() {
		
		@Override
		public void onClose() {
			mMainGame.nextPlayGame(Config.NEWMODE, 0);
		}
	};
	
	/**
	 * Chains the play button's menu slide-out to the selection slide-in.
	 */
	IClose mIClose_ChonChoiLuon = new IClose() {
		
		@Override
		public void onClose() {
			show_selection();
		}
	};
	
	
	/**
	 * Slides the selection panel out to the right and runs the callback when done. With isHideText
	 * set, the title group also fades out at the same time. The mode buttons pass true; the back
	 * button passes false because the menu keeps the title.
	 */
	public void hide_selection(final IClose mIClose, final boolean isHideText) {
		mRectangle_Selection.setPosition(0.0f, 0.0f);
		float pDuration = 0.5f;
		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration, 0.0f,
				ConfigScreen.SCREENWIDTH, EaseBackIn.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				if (mIClose != null) mIClose.onClose();
			}
		};
		mRectangle_Selection.registerEntityModifier(mMoveXModifier);
		if (isHideText)
			show_hide_txtJewel(1.0f, 0.0f);
	}

	/**
	 * Fades the title, wheel and icon together over half a second, and the wheel and icon each get
	 * their own deep copy of the modifier. A start of 0 means fading in, which shows the ad; any
	 * other start hides it.
	 */
	public void show_hide_txtJewel(float start, float end) {
		float pDuration = 0.5f;
		AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, start, end) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
				super.onManagedUpdate(pSecondsElapsed, pItem);
				// keep the title's children in step with its fading alpha
				for (int i = 0; i < txt_Jewel_SP.getChildCount(); i++) {
					txt_Jewel_SP.getChildByIndex(i).setAlpha(
							txt_Jewel_SP.getAlpha());
				}

			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
			}
		};
		txt_Jewel_SP.registerEntityModifier(mAlphaModifier);
		wheel_SP.registerEntityModifier(mAlphaModifier.deepCopy());
		iconMore_SP.registerEntityModifier(mAlphaModifier.deepCopy());
		if(start == 0){
			mMainGame.setVisiableAdmob(true);
		} else {
			mMainGame.setVisiableAdmob(false);
		}
	}

	
	/**
	 * Unloads every atlas in both lists and empties the lists, so a later load starts with empty
	 * lists.
	 */
	@Override
	public void unLoadResource() {
		for (BitmapTextureAtlas mBAtlas : mListBitmapTextureAtlas) {
			mBAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
		for (BuildableBitmapTextureAtlas mBAtlas : mListBuildableBitmapTextureAtlas) {
			mBAtlas.unload();
		}
		mListBuildableBitmapTextureAtlas.clear();
	}


	/**
	 * Plays the click sound on every touch-down, for any sprite and even while isClickButton is
	 * blocking clicks.
	 */
	@Override
	public Sprite onDown(Sprite mSprite) {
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
		// The isClickButton flag blocks further clicks while a panel slides. The slide-in
		// animations in show_menu, show_selection and show_thoigian clear it when they finish.
		if (!isClickButton) { 
			// Back from the selection panel slides it out without fading the title, then shows the
			// menu.
			if (mSprite == btn_BackSelection_SP) {
				hide_selection(mIClose_ButtonBack, false);
				isClickButton = true;
			} else if (mSprite == btn_BackTime_SP) {
				hide_thoigian();
				isClickButton = true;
			}  

			else if (mSprite == btn_Share) {
				mMainGame.showDownload();
			} else if (mSprite == btn_Download) {
				mMainGame.showShare();
			}

			else if (mSprite == btnPlay_SP) {
				// Play slides the menu out, then the selection panel in.
				hide_menu(mIClose_ChonChoiLuon);
				isClickButton = true;
			} 
			
			else if (mSprite == btnTime_SP) {
				hide_selection(mIClose_ThoiGian, true);
				isClickButton = true;
			} else if (mSprite == btnClassic_SP) {
				hide_selection(mIClose_CoDien, true);
				isClickButton = true;
			} else if (mSprite == btnNewMode_SP) {
				hide_selection(mIClose_PhaBang, true);
				isClickButton = true;
			}
			
			else if (mSprite == iconMore_SP) {
				// The more-apps icon opens the share screen without setting isClickButton, because
				// no panel moves.
				mMainGame.showShare();
			} 

		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}
	@Override
	public AnimatedSprite onDown(AnimatedSprite mAnimatedSprite) {
		mMainGame.getmManagerSound().click_button();
		return null;
	}
	@Override
	public AnimatedSprite onUp(AnimatedSprite mAnimatedSprite) {
		return null;
	}
	@Override
	public AnimatedSprite onMove(AnimatedSprite mAnimatedSprite) {
		return null;
	}
	/**
	 * These toggles are not gated by isClickButton, so sound and music can be switched during a
	 * slide.
	 */
	@Override
	public AnimatedSprite onClick(AnimatedSprite mAnimatedSprite) {
		if(mAnimatedSprite == btn_sound) { changeStatusSound(btn_sound,true);}
		else if(mAnimatedSprite == btn_music) { changeStatusMusic(btn_music,true);}
		return null;
	}
	@Override
	public AnimatedSprite onMoveOut(AnimatedSprite mAnimatedSprite) {
		return null;
	}
	/**
	 * With isClick true, flips the stored sound setting and the shown tile together. With false,
	 * only shows tile 0 for on and tile 1 for off. For example, a click while sound is on gives
	 * tile 1 and turns sound off.
	 */
	public void changeStatusSound(AnimatedSprite mAnimatedSprite ,boolean isClick){
		if(isClick){
			if(mMainGame.getmManagerSound().getSound()){
				mAnimatedSprite.setCurrentTileIndex(1);
				mMainGame.getmManagerSound().setSound(false);
			} else {
				mAnimatedSprite.setCurrentTileIndex(0);
				mMainGame.getmManagerSound().setSound(true);
			}
		} else{
			if(mMainGame.getmManagerSound().getSound()){
				mAnimatedSprite.setCurrentTileIndex(0);
			} else {
				mAnimatedSprite.setCurrentTileIndex(1);
			}
		}
		
	}
	
	/**
	 * Works like changeStatusSound for music, and a click also stops or starts the menu music to
	 * match the new setting.
	 */
	public void changeStatusMusic(AnimatedSprite mAnimatedSprite ,boolean isClick){
		if(isClick){
			if(mMainGame.getmManagerSound().getMusic()){
				mAnimatedSprite.setCurrentTileIndex(1);
				mMainGame.getmManagerSound().setMusic(false);
				mMainGame.getmManagerSound().music_menu_Stop();
			} else {
				mAnimatedSprite.setCurrentTileIndex(0);
				mMainGame.getmManagerSound().setMusic(true);
				mMainGame.getmManagerSound().music_menu_Play();
			}
		} else{
			if(mMainGame.getmManagerSound().getMusic()){
				mAnimatedSprite.setCurrentTileIndex(0);
			} else {
				mAnimatedSprite.setCurrentTileIndex(1);
			}
		}
	}
	
	/**
	 * Pulses a sprite between full and 0.9 scale, half a second each way, in a one-second loop.
	 */
	void animationMoreApp(Sprite mSprite){
		float pDuration = 0.5f,pFromScale = 1.0f,pToScale=0.9f;
		ScaleModifier mScaleModifier = new ScaleModifier(pDuration, pFromScale,pToScale);
		ScaleModifier mScaleModifier2 = new ScaleModifier(pDuration,pToScale,pFromScale);
		SequenceEntityModifier mSequenceEntityModifier = 
				new SequenceEntityModifier(mScaleModifier, mScaleModifier2);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(mSequenceEntityModifier);
		mSprite.registerEntityModifier(mLoopEntityModifier);
	}
	
	/**
	 * One full turn every two seconds, looped, registered on the wheel as a deep copy of the loop
	 * modifier.
	 */
	void rotationWheel(){
		float pDuration = 2.0f,
				pFromRotation = 0.0f,
				pToRotation = 360.0f;
		RotationModifier	 mRotationModifier = new RotationModifier(pDuration,pFromRotation, pToRotation);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(mRotationModifier);
		wheel_SP.registerEntityModifier(mLoopEntityModifier.deepCopy());
	}


	
}
