/*
 * Builds a level-select tile. When the level data reports lock 1, it draws a star image picked by
 * the star count, shows the level number as digit tiles, and pulses the tile if no stars are
 * earned. Touches arrive through BaseSprite, which forwards them to the listener field declared
 * here. A press plays a sound, and a click asks MenuGame to start that level in Config.TIMEATTACH
 * mode, only once per tile.
 */
package com.bravalix.jewel.epic.quest.base;

import android.util.Log;

import com.bravalix.jewel.epic.quest.Config;
import com.bravalix.jewel.epic.quest.MenuGame;
import com.bravalix.jewel.epic.quest.database.DataItemLevel;
import com.bravalix.jewel.epic.quest.myinterface.IButtonSprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseItemLevel extends BaseSprite {

	ITextureRegion[] mStarTTR;
	TiledTextureRegion number;
	MenuGame menuGame;
	DataItemLevel mDataItemLevel;
	VertexBufferObjectManager pVertexBufferObjectManager;
	/**
	 * Set after the first click, so later clicks on the same tile never start the game again.
	 */
	boolean isClick = false;

	public BaseItemLevel(MenuGame menuGame, float pX, float pY,
			ITextureRegion pTextureRegion, ITextureRegion[] mStarTTR,
			TiledTextureRegion number, DataItemLevel mDataItemLevel,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.mStarTTR = mStarTTR;
		this.number = number;
		// Field initializers run right after super(), so the listener declared below already
		// exists here and is handed to BaseSprite's touch handling.
		setmIButtonSprite(mIButtonSprite);

		this.mDataItemLevel = mDataItemLevel;
		this.pVertexBufferObjectManager = pVertexBufferObjectManager;
		this.menuGame = menuGame;
		isClick = false;

		if (mDataItemLevel.getLock() == 1) {
			addComponent();
			if (mDataItemLevel.getStar() == 0) {
				animationCurrentLevelPLay();
			}
		}
	}

	/**
	 * mStarTTR is indexed by the star count, so it needs an entry for every star value the data
	 * can hold.
	 */
	public void addComponent() {
		Sprite mStar = new Sprite(0, 0, mStarTTR[mDataItemLevel.getStar()],
				pVertexBufferObjectManager);
		attachChild(mStar);

		float pX = 0;
		float pY = 45;
		int level = mDataItemLevel.getLevel();

		// Two-digit levels split into a tens tile and a units tile. For level 23, tile 2 sits two
		// thirds of the digit width left of center and tile 3 starts at center.
		if (level > 9) {
			int number1 = level / 10;
			int number2 = level % 10;
			pX = getWidth() / 2 - (number.getWidth() / 3) * 2;
			AnimatedSprite mAnimatedSprite = new AnimatedSprite(pX, pY,
					number, pVertexBufferObjectManager);
			mAnimatedSprite.setCurrentTileIndex(number1);
			attachChild(mAnimatedSprite);
			mAnimatedSprite.setScale(0.8f);

			pX = getWidth() / 2;
			mAnimatedSprite = new AnimatedSprite(pX, pY, number,
					pVertexBufferObjectManager);
			mAnimatedSprite.setCurrentTileIndex(number2);
			attachChild(mAnimatedSprite);
			mAnimatedSprite.setScale(0.8f);
		} else {
			// A single digit is centered, and its tile index is the level itself.
			pX = getWidth() / 2 - number.getWidth() / 2;
			AnimatedSprite mAnimatedSprite = new AnimatedSprite(pX, pY,
					number, pVertexBufferObjectManager);
			mAnimatedSprite.setCurrentTileIndex(level);
			attachChild(mAnimatedSprite);
			mAnimatedSprite.setScale(0.8f);
		}
		Log.e("", "mDataItemLevel.getStar() = " + mDataItemLevel.getStar());
	}

	IButtonSprite mIButtonSprite = new IButtonSprite() {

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
			menuGame.getmManagerSound().click_button();
			return null;
		}

		@Override
		public Sprite onClick(Sprite mSprite) {
			if (!isClick) {
				menuGame.nextPlayGame(Config.TIMEATTACH, mDataItemLevel.getLevel());
				isClick = true;
			}
			return mSprite;
		}
	};

	/**
	 * Loops forever between full scale and 0.8 scale, taking half a second each way.
	 */
	public void animationCurrentLevelPLay() {
		float pDuration = 0.5f;
		float pFromScale = 1.0f;
		float pToScale = 0.8f;

		ScaleModifier mScaleModifier = new ScaleModifier(pDuration, pFromScale,
				pToScale);
		ScaleModifier mScaleModifier2 = new ScaleModifier(pDuration, pToScale,
				pFromScale);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mScaleModifier, mScaleModifier2);

		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mSequenceEntityModifier);

		registerEntityModifier(mLoopEntityModifier);

	}
}
