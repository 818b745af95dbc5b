/*
 * Draws a horizontal progress bar from four stacked sprites and controls the width of its fill
 * sprite. In time-attack mode, startTimeAttach registers a repeating 0.01 s timer on the main
 * scene. Each tick trims the fill by a fixed step, and the timer calls the listener's
 * endTimeAttach once the width reaches zero. Pause and reset unregister that timer. In classic and
 * new mode the fill follows the score through updateTimeProgessbarClassic instead.
 */
package com.bravalix.jewel.epic.quest.play;

import com.baselib.myconfig.ConfigScreen;
import com.bravalix.jewel.epic.quest.Config;
import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.myinterface.ITimeProgessbar;
import com.bravalix.jewel.epic.quest.object.ObjectJewelsDeluxe;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TimeProgessbar extends ObjectJewelsDeluxe{


	/**
	 * Listener for the end of the countdown; when null, the bar simply stops at zero.
	 */
	ITimeProgessbar mITimeProgessbar;
	int TYPE_GAME = -1;
	Sprite mSpriteBg, mSpriteTime; 
	TimerHandler mTimerHandler = null;
	int time = 0;
	/**
	 * Timer ticks since the last startTimeAttach; at 0.01 s per tick, 100 ticks make one second
	 * for getTimeAttach.
	 */
	int countTime = 0;
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	VertexBufferObjectManager mVertexBufferObjectManager;
	ITextureRegion mTimeTTR;
	
	public TimeProgessbar(PlayGame mMainGame) {
		super(mMainGame);
		mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();
		
		ITextureRegion mBgTTR = mMainGame.loadTextureRegion("Play/", "progessbarBg.png", 358, 36, mListBitmapTextureAtlas);
		ITextureRegion mTopTTR = mMainGame.loadTextureRegion("Play/", "progessbarBgTop.png",358,36, mListBitmapTextureAtlas);			
		ITextureRegion mTop2TTR = mMainGame.loadTextureRegion("Play/", "progessbarBgTop2.png",365,43, mListBitmapTextureAtlas);
		mTimeTTR = mMainGame.loadTextureRegion("Play/", "progessbarCenter.png",358,36, mListBitmapTextureAtlas);
		
		float pYStar =  120;
		// Centres the wider outer frame; every other sprite shares its left edge, and the frame is
		// shifted 2 px up and left so it surrounds them.
		float pXStar = ConfigScreen.SCREENWIDTH/2-mTop2TTR.getWidth()/2;
		mSpriteBg = new Sprite(pXStar, pYStar, mBgTTR, mVertexBufferObjectManager);
		mSpriteTime = new Sprite(pXStar, pYStar,mTimeTTR, mVertexBufferObjectManager);
		TYPE_GAME = mMainGame.getTYPE_GAME();
		// Runs only after both sprites exist and TYPE_GAME is read, because it uses all three to
		// pick the starting width.
		iniProgessbar();
		
		mMainGame.getMainScene().attachChild(mSpriteBg);
		mMainGame.getMainScene().attachChild(mSpriteTime);
		
		Sprite mSpriteBgTo = new Sprite(pXStar, pYStar, mTopTTR, mVertexBufferObjectManager);			
		mMainGame.getMainScene().attachChild(mSpriteBgTo);
		
		Sprite mSpriteMtop2 = new Sprite(pXStar-2, pYStar-2, mTop2TTR, mVertexBufferObjectManager);			
		mMainGame.getMainScene().attachChild(mSpriteMtop2);
		mSpriteMtop2.setZIndex(8);
		mSpriteBg.setZIndex(7);
		mSpriteTime.setZIndex(6);
		mSpriteBgTo.setZIndex(5);
	}
	
	/**
	 * Time attack starts full, for countdown. Classic and new mode start empty and are filled by score. Any
	 * other type keeps the texture width.
	 */
	public void iniProgessbar(){
		if(TYPE_GAME == Config.TIMEATTACH){
			mSpriteTime.setWidth(mSpriteBg.getWidth());
		}
		else if(TYPE_GAME == Config.CLASSIC){
			mSpriteTime.setWidth(0);
		}
		else if(TYPE_GAME == Config.NEWMODE){
			mSpriteTime.setWidth(0);
		}
	}
	public void startTimeAttach(int  timetmp){
		countTime = 0;
		time = timetmp;
		// the timer ticks every 0.01 s, so the bar shrinks over timetmp * 100 ticks
		final float pWidth = mSpriteTime.getWidth()/((timetmp)*100);
		mTimerHandler = new TimerHandler(0.01f, true, new ITimerCallback() 
		{                          
		@Override
		public void onTimePassed(final TimerHandler pTimerHandler) 
		{
			float pW = mSpriteTime.getWidth()-pWidth;
			mSpriteTime.setWidth(pW);
			if(pW<=0){
				mMainGame.getMainScene().unregisterUpdateHandler(pTimerHandler);
				if(mITimeProgessbar != null) mITimeProgessbar.endTimeAttach();
			}
			countTime++;
		}
		});
		mMainGame.getMainScene().registerUpdateHandler(mTimerHandler);
	}
	public int getTimeAttach(){
		// Integer division truncates to whole seconds: 150 ticks give 1.
		return countTime/100;
	}
	/**
	 * Refills the bar but neither restarts the timer nor clears countTime; startTimeAttach does
	 * both.
	 */
	public void resetTimeAttach(){
		if(mTimerHandler != null) mMainGame.getMainScene().unregisterUpdateHandler(mTimerHandler);
		mSpriteTime.setWidth(mSpriteBg.getWidth());
	}
	/**
	 * Resuming means calling startTimeAttach again, which resets countTime and recomputes the step
	 * from the partly drained width.
	 */
	public void pauseTimeAttach(){
		if(mTimerHandler != null) mMainGame.getMainScene().unregisterUpdateHandler(mTimerHandler);
	}
	public ITimeProgessbar getmITimeProgessbar() {
		return mITimeProgessbar;
	}
	public void setmITimeProgessbar(ITimeProgessbar mITimeProgessbar) {
		this.mITimeProgessbar = mITimeProgessbar;
	}
	
	/**
	 * Fill is coin over target of the full width, capped at full; e.g. coin 250, target 1000 and a
	 * 358 px background give 89.5 px.
	 */
	public void updateTimeProgessbarClassic(int coin, int target){
		if(coin >=target){
			mSpriteTime.setWidth(mSpriteBg.getWidth());
		}else{
			float pW = coin*(mSpriteBg.getWidth()/target);
			mSpriteTime.setWidth(pW);
		}
	}

	public void startClassicNewMode() {
		mSpriteTime.setWidth(0);
	}

}
