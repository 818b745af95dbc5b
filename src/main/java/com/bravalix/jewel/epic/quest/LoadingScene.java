/*
 * Builds one full-screen loading overlay on the HUD and fades it in and out. The constructor
 * stacks a background sprite, an endlessly spinning icon and a black cover inside a transparent
 * container. showLoading and hideLoading fade either the icon (isBg false) or the black cover
 * (isBg true), then tell the ILoading listener from setmILoading when the fade ends. The overlay
 * is never detached; hiding moves it to y=5000 and showLoading moves it back to y=0.
 */
package com.bravalix.jewel.epic.quest;

import com.baselib.base.BaseGame;
import com.baselib.myconfig.ConfigScreen;
import com.bravalix.jewel.epic.quest.myinterface.ILoading;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

public class LoadingScene  {
	
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	ArrayList<BuildableBitmapTextureAtlas> mListBuildableBitmapTextureAtlas;

	BaseGame mMainGame;

	
	Rectangle mRectangleBlack;
	Sprite iconLoading;
	Rectangle mRectangleLoading;
	Sprite bgLoading_SP;
	
	
	ITextureRegion mIconLoadingTTR, bgLoading;

	ILoading mILoading;
	
	public LoadingScene(final BaseGame pMainGame){
		this.mMainGame = pMainGame;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

		// The 720x1280 size matches the screen size MenuGame configures, so the background fills
		// the screen from (0, 0).
		bgLoading = mMainGame.loadTextureRegion("Loading/", "bgLoading.png", 720, 1280, mListBitmapTextureAtlas);
		
		mIconLoadingTTR = mMainGame.loadTextureRegion("Loading/", "icon_loading.png", 340, 339, mListBitmapTextureAtlas);
		
		mRectangleLoading = new Rectangle(0, 0,ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mMainGame.getVertexBufferObjectManager());
		mRectangleLoading.setColor(Color.TRANSPARENT);
		bgLoading_SP = new Sprite(0, 0,bgLoading, mMainGame.getVertexBufferObjectManager());
		mRectangleLoading.attachChild(bgLoading_SP);
		
		// Starts invisible; only showLoading(true) makes it fully opaque.
		bgLoading_SP.setAlpha(0);
		
		float pX = 202;
		float pY = 487;
		
		iconLoading = new Sprite(pX, pY,mIconLoadingTTR, mMainGame.getVertexBufferObjectManager());
		
		mRectangleLoading.attachChild(iconLoading);
		
		// One full turn per second, looped forever and independent of the fade modifiers.
		RotationModifier mRotationModifier = new RotationModifier(1, 0, 360);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(mRotationModifier);
		
		iconLoading.registerEntityModifier(mLoopEntityModifier);
		
		
		
		// Attached last, so it draws over both the background and the icon.
		mRectangleBlack = new Rectangle(0, 0,ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mMainGame.getVertexBufferObjectManager());
		mRectangleBlack.setColor(Color.BLACK);
		
		mRectangleLoading.attachChild(mRectangleBlack);
		
		mMainGame.getmHud().attachChild(mRectangleLoading);
		
		
	}
	
	
	/**
	 * Fade length in seconds shared by every fade. It starts at 1 and becomes 0.1 after any
	 * showLoading(false), then stays 0.1 for later calls in either mode.
	 */
	float pDuration = 1;
	public void showLoading(boolean isBg){
		// Undoes the y=5000 parking done by hideLoading.
		mRectangleLoading.setY(0);
		
		mMainGame.getmCamera().setHUD(mMainGame.getmHud());
		// Icon-only mode: background and cover go clear and the icon fades in at 0.8 scale, with
		// the listener called when that fade ends.
		if(!isBg){
			bgLoading_SP.setAlpha(0);
			mRectangleBlack.setAlpha(0);
			
			pDuration = 0.1f;
			
			iconLoading.setScale(0.8f);
			iconLoading.setAlpha(0);
			AlphaModifier mAlphaModifier = new  AlphaModifier(pDuration, 0, 1){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					if(mILoading!=null){
						mILoading.showLoadingCompleted();
					}
				}
			};
			
			iconLoading.registerEntityModifier(mAlphaModifier);
			
		}else{
			// Background mode: the background shows at once and the black cover fades from opaque
			// to clear to reveal it. The listener fires at the end of that fade.
			bgLoading_SP.setAlpha(1);
			iconLoading.setScale(1);
			AlphaModifier mAlphaModifier = new  AlphaModifier(pDuration, 1, 0){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					if(mILoading!=null){
						mILoading.showLoadingCompleted();
					}
				}
			};
			
			mRectangleBlack.registerEntityModifier(mAlphaModifier);
		}
		
	
			
	}
	
	
	
	
	public void hideLoading(boolean isBg){
		
		// Mirrors showLoading(false): the icon fades out, then the listener runs and the overlay
		// moves off screen.
		if(!isBg){
			AlphaModifier mAlphaModifier = new  AlphaModifier(pDuration, 1,0){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					mILoading.closeLoadingCompleted();
					mRectangleLoading.setY(5000);
				}
			};
			
			iconLoading.registerEntityModifier(mAlphaModifier);
		}else{
			// The cover fades back to opaque, so the overlay is fully black when it is moved away.
			AlphaModifier mAlphaModifier = new  AlphaModifier(pDuration,0, 1){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					if(mILoading!=null){
						mILoading.closeLoadingCompleted();
					}
					// y=5000 lies below the 1280-tall screen, which hides the overlay while
					// keeping it attached for reuse.
					mRectangleLoading.setY(5000);
					
				}
			};
			
			mRectangleBlack.registerEntityModifier(mAlphaModifier);
		}
		
		
	}

	
	
	public ILoading getmILoading() {
		return mILoading;
	}

	public void setmILoading(ILoading mILoading) {
		this.mILoading = mILoading;
	}
	
	
	
	
	
	

}
