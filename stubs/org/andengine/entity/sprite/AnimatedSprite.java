// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite that shows one tile of its tiled region at a time. animate runs through all tiles,
 * each for the given milliseconds: for ever, once (loop false), or once plus the given number
 * of loops, then calls onAnimationFinished.
 */
public class AnimatedSprite extends Sprite {
	public static final int LOOP_CONTINUOUS = -1;

	public static interface IAnimationListener {
		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
				int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	/**
	 * This stub keeps the current tile index in its own field and extends Sprite, so nothing is
	 * drawn from it. In AndEngine, AnimatedSprite extends TiledSprite, which holds the tile index
	 * and draws that tile of the region.
	 */
	private int mCurrentTileIndex;
	private boolean mAnimationRunning, mAnimationStartedFired;
	private long mFrameDuration;
	private float mAnimationProgress;
	private int mLoopCount, mRemainingLoopCount;
	private IAnimationListener mAnimationListener;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getTileCount() {
		return ((ITiledTextureRegion) mTextureRegion).getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pCurrentTileIndex) {
		mCurrentTileIndex = pCurrentTileIndex;
	}

	public void animate(long pFrameDurationEach) {
		animate(pFrameDurationEach, LOOP_CONTINUOUS, null);
	}

	public void animate(long pFrameDurationEach, boolean pLoop, IAnimationListener pAnimationListener) {
		animate(pFrameDurationEach, pLoop ? LOOP_CONTINUOUS : 0, pAnimationListener);
	}

	public void animate(long pFrameDurationEach, int pLoopCount, IAnimationListener pAnimationListener) {
		mFrameDuration = pFrameDurationEach;
		mLoopCount = pLoopCount;
		mRemainingLoopCount = pLoopCount;
		mAnimationListener = pAnimationListener;
		mAnimationProgress = 0;
		mAnimationStartedFired = false;
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		IAnimationListener listener = mAnimationListener;
		if (!mAnimationStartedFired) {
			mAnimationStartedFired = true;
			mCurrentTileIndex = 0;
			if (listener != null) {
				listener.onAnimationStarted(this, mLoopCount);
			}
		}
		float loopDuration = mFrameDuration * getTileCount() / 1000f;
		mAnimationProgress += pSecondsElapsed;
		while (mAnimationProgress >= loopDuration) {
			mAnimationProgress -= loopDuration;
			if (mLoopCount != LOOP_CONTINUOUS) {
				mRemainingLoopCount--;
			}
			if (listener != null) {
				listener.onAnimationLoopFinished(this, mRemainingLoopCount, mLoopCount);
			}
			if (mRemainingLoopCount < 0) {
				mAnimationRunning = false;
				mCurrentTileIndex = getTileCount() - 1;
				if (listener != null) {
					listener.onAnimationFinished(this);
				}
				return;
			}
		}
		int tile = (int) (mAnimationProgress * 1000 / mFrameDuration);
		if (tile != mCurrentTileIndex && listener != null) {
			listener.onAnimationFrameChanged(this, mCurrentTileIndex, tile);
		}
		mCurrentTileIndex = tile;
	}
}
