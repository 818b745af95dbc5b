// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Runs the game while started: about 60 times a second, on the main looper, it updates the scene
 * and then the camera's HUD with the real time passed. Touches on its view go, in camera
 * coordinates, to the HUD first and then to the scene.
 */
public class Engine {
	private static final long TICK_MILLIS = 16;

	private final Camera mCamera;
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float secondsElapsed = (now - mLastTick) / 1000f;
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MILLIS);
			onUpdate(secondsElapsed);
		}
	};

	public Engine(Camera pCamera) {
		mCamera = pCamera;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mTick, TICK_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mTick);
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		HUD hud = mCamera.getHUD();
		if (hud != null) {
			hud.onUpdate(pSecondsElapsed);
		}
	}

	/** Takes a touch on a view of the given size, scaled to the camera. */
	public boolean onTouchEvent(MotionEvent pMotionEvent, int pViewWidth, int pViewHeight) {
		float scaleX = pViewWidth > 0 ? mCamera.getWidth() / pViewWidth : 1;
		float scaleY = pViewHeight > 0 ? mCamera.getHeight() / pViewHeight : 1;
		TouchEvent touchEvent = new TouchEvent(pMotionEvent.getX() * scaleX,
				pMotionEvent.getY() * scaleY, pMotionEvent.getActionMasked());
		HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(touchEvent)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(touchEvent);
	}
}
