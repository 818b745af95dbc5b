/*
 * Menu activity: it fixes a 720x1280 portrait screen, adds a bottom banner and a full-screen ad,
 * then builds the menu scene. createScene sets the background, creates the LoadingScene and calls
 * showStart, which builds a StartScene only after the loading fade-in finishes. Menu music starts
 * there and is stopped and restarted with onPause and onResume. nextPlayGame hands off to
 * PlayGame, and Back opens the more-apps dialog.
 */
package com.bravalix.jewel.epic.quest;

import admob.libs.MyLibUtil;
import admob.libs.myinterface.IDoBackGround;
import admob.libs.myinterface.IHandler;
import admob.libs.util.UtilLib;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.baselib.myconfig.ConfigScreen;
import com.baselib.mylog.Log;
import com.bravalix.jewel.epic.quest.dialog.DialogMoreAppViewPage;
import com.bravalix.jewel.epic.quest.myinterface.ILoading;
import com.bravalix.jewel.epic.quest.sound.ManagerSound;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MenuGame extends  BaseMainGame {
	
	StartScene mStartScene;
	
	

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
		// onBackPressed shows the more-apps dialog only while this is true.
		isBack = true;
		mDialogMoreAppViewPage = new DialogMoreAppViewPage(this);
		
		
	}
	

	@Override
	public void iniConfigScreen() {
		super.iniConfigScreen();
		// Assigned after super.iniConfigScreen, so these static values replace whatever the base
		// set.
		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		ConfigScreen.SCREENWIDTH = 720;
		ConfigScreen.SCREENHEIGHT = 1280;
		ConfigScreen.mRatioResolutionPolicy = null;
		Log.setDebug(true);
		Log.e("", "iniConfigScreen");
	}

	@Override
	protected void onSetContentView() {
		// The flag is set again before the base content view is built, then the banner and
		// full-screen ad use the keys in Config.
		MyLibUtil.setAdmob(true);
		super.onSetContentView();
		addAdmob(Config.keyAdmob, Gravity.BOTTOM);
		MyLibUtil.iniAdmobFullBanner(this, Config.keyAdmobFull);
	}

	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas ;

	
	ITextureRegion bg;
	
	LoadingScene mLoading;
	

	
	@Override
	public void createScene() {
		
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		
		bg = loadTextureRegion("Menu/", "bgMenu.png", 720, 1280, mListBitmapTextureAtlas);
		
		Sprite bg_SP = new Sprite(0, 0, bg, mVertexBufferObjectManager);

		
		mainScene.setBackground(new SpriteBackground(bg_SP));
		
		// Must exist before showStart, which drives it.
		mLoading = new LoadingScene(this);
		
		showStart();
		// mManagerSound stays null until this point, which is why onPause and onResume check it.
		mManagerSound = new ManagerSound();
		mManagerSound.load(mEngine, this);
		mManagerSound.music_menu_Play();
		
		// Touch areas bind on ACTION_DOWN and are tested front to back, so the topmost entity gets
		// a touch first.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
        mainScene.setOnAreaTouchTraversalFrontToBack();
		
	}
	@Override
	public Engine getEngie() {
		return mEngine;
	}
	
	ManagerSound mManagerSound;



	/**
	 * showLoading(true) reveals the loading background. When that fade ends, a fresh StartScene is
	 * built through MyLibUtil.doBackGround. onComplelted then hides the overlay, and when that
	 * fade ends the banner is switched off and on.
	 */
	public void showStart(){
		ILoading mILoading_StartScene = new ILoading() {
			
			@Override
			public void showLoadingCompleted() {
				IDoBackGround mIDoBackGround = new IDoBackGround() {
					
					@Override
					public void onDoBackGround(boolean isCancelled) {	
						mStartScene = null;
						mStartScene = new StartScene(MenuGame.this);
						// Both StartScene steps are called here, inside the background callback,
						// one after the other.
						mStartScene.onDoBackGround(isCancelled);
						mStartScene.onComplelted();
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
				setVisiableAdmob(false);
				setVisiableAdmob(true);
			}
		};
		mLoading.setmILoading(mILoading_StartScene);
		mLoading.showLoading(true);
	}
	public boolean isBack =true;
	
	/**
	 * Opens the store listing of the developer named by Config.DEVERLOPER.
	 */
	public void showDownload() {
		UtilLib.nextMyListAppOnGooglePlay(this, Config.DEVERLOPER);
	}

	public void showShare() {

		UtilLib.showDetailApp(this, "com.example.puzzle.app");
	}
	/**
	 * Opens this app's own store page, found by its package name, through the handler.
	 */
	public void showRate(){
		MyLibUtil.handlerDoWork(new IHandler() {		
			@Override
			public void doWork() {
				UtilLib.showDetailApp(MenuGame.this, getPackageName());
				
			}
		});
	}


	/**
	 * Passes mode and level as the int extras "typegame" and "level". finish() then removes the
	 * menu, so Back in PlayGame does not return to this instance.
	 */
	public void nextPlayGame(int typegame, int level){
		Intent mIntent = new Intent(this, PlayGame.class);
		mIntent.putExtra("typegame", typegame);
		mIntent.putExtra("level", level);
		startActivity(mIntent);	
		finish();
	}

	@Override
	public void createResources() {		
		
	}

	/**
	 * super.onBackPressed is never called, so Back never closes this activity; when isBack is
	 * false it does nothing.
	 */
	@Override
	public void onBackPressed() {
		if(isBack){			
			mDialogMoreAppViewPage.show();
		}
	}
	
	DialogMoreAppViewPage mDialogMoreAppViewPage;

	@Override
	public void onPause() {
		super.onPause();
		if(mManagerSound!=null)
		mManagerSound.music_menu_Stop();
		

	}

	@Override
	public void onResume() {
		super.onResume();
		if(mManagerSound!=null)
		mManagerSound.music_menu_Play();
	}


	public StartScene getmStartScene() {
		return mStartScene;
	}


	public void setmStartScene(StartScene mStartScene) {
		this.mStartScene = mStartScene;
	}



	public ManagerSound getmManagerSound() {
		return mManagerSound;
	}


	public void setmManagerSound(ManagerSound mManagerSound) {
		this.mManagerSound = mManagerSound;
	}

}
