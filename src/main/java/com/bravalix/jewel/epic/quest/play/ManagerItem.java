/*
 * Runs a match-three jewel board on a grid of Item sprites kept in matrixItem, drawn on three
 * stacked transparent rectangles for bang tiles, jewels and effects. The setup order is
 * setmManagerResourcePlay, then loadResource, then addMatrixStart, then animatioStart. A swipe
 * reported through IMoveItem leads to swapItem and animationSwapItem, then checkEat once the move
 * ends. A match goes on to deleteListItem, moveDownItem, addItem and checkEatAllMatrix, which
 * repeats until no run remains; otherwise the pair is swapped back. The static Item.isTouchItem
 * flag is cleared at the start of every swap or cascade and set again only when the board settles.
 */
package com.bravalix.jewel.epic.quest.play;

import admob.libs.util.UtilLib;

import android.graphics.Point;
import android.util.Log;

import com.baselib.myconfig.ConfigScreen;
import com.baselib.myinterface.IClose;
import com.bravalix.jewel.epic.quest.Config;
import com.bravalix.jewel.epic.quest.DefineLevel;
import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.myinterface.IMoveItem;
import com.bravalix.jewel.epic.quest.object.ObjectJewelsDeluxe;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.CubicBezierCurveMoveModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCircularInOut;

/**
 * Cell (i, j) means row i and column j; an item's top-left corner sits at (j * w, i * w) inside
 * mRectangleItem, where w is the item width. The same width serves for both axes, so items are
 * square. Every Point used here stores the row in x and the column in y.
 */
public class ManagerItem extends ObjectJewelsDeluxe implements IMoveItem {
	/**
	 * Direction codes that items pass to onEndMove; MOVE_UP lowers the row index, MOVE_DOWN raises
	 * it, and MOVE_LEFT and MOVE_RIGHT change the column.
	 */
	public static final int MOVE_DOWN = 2;
	public static final int MOVE_LEFT = 0;
	public static final int MOVE_RIGHT = 1;
	public static final int MOVE_UP = 3;
	ManagerResourcePlay mManagerResourcePlay;
	final int MAXRANDOMICON = 20;
	/**
	 * Counts removal waves in the current chain to pick the combo sound; it is capped at 11 when
	 * played and reset when the board settles or is reset.
	 */
	int indexCombo = 0;
	/**
	 * Counts removal waves in the current chain; values of 2 and 4 show text in deleteListItem,
	 * and more than 6 shows the excellent text once the chain ends.
	 */
	int countTxtEffect=0;
	/**
	 * Cells of the last swap where a run of four or more was found; checkEatAllMatrix turns the
	 * item at each into a special and then clears the point.
	 */
	Point point1,point2;

	/**
	 * Pulsing highlight that is reattached to whichever item was last touched.
	 */
	Sprite mSpriteSelect = null;
	Sprite effects_light = null;

	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	VertexBufferObjectManager mVertexBufferObjectManager;
	ArrayList<ITextureRegion> mListITextureRegions;
	/**
	 * Jewels by row and column; a null cell means the item has been removed and the cell is
	 * waiting for moveDownItem or addItem.
	 */
	Item[][] matrixItem;
	/**
	 * Bang tiles under the jewels in new mode; a cell is null where the level has none or where
	 * the tile was already cleared.
	 */
	Item[][] matrixItemBang;
	Rectangle mRectangleItem;
	Rectangle mRectangleIce;
	Rectangle mRectangleEffect;

	public ManagerItem(PlayGame mMainGame) {
		super(mMainGame);
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();
		mListITextureRegions = new ArrayList<ITextureRegion>();
		matrixItem = new Item[Config.TOTAL_ROW][Config.TOTAL_COLUM];
		matrixItemBang = new Item[Config.TOTAL_ROW][Config.TOTAL_COLUM];
		// The board is square, SCREENWIDTH - PADDING on each side, and the ice and effect layers
		// copy its bounds so child coordinates line up across all three.
		mRectangleItem = new Rectangle(Config.XStart, Config.YStart,
				ConfigScreen.SCREENWIDTH - Config.PADDING,
				ConfigScreen.SCREENWIDTH - Config.PADDING,
				mVertexBufferObjectManager);
		mRectangleItem.setColor(Color.TRANSPARENT);
		mRectangleItem.setZIndex(2);

		mRectangleIce = new Rectangle(mRectangleItem.getX(),
				mRectangleItem.getY(), mRectangleItem.getWidth(),
				mRectangleItem.getHeight(), mVertexBufferObjectManager);
		mRectangleIce.setColor(Color.TRANSPARENT);
		mRectangleIce.setZIndex(1);
		
		
		mRectangleEffect = new Rectangle(mRectangleItem.getX(),
				mRectangleItem.getY(), mRectangleItem.getWidth(),
				mRectangleItem.getHeight(), mVertexBufferObjectManager);
		mRectangleEffect.setColor(Color.TRANSPARENT);
		mRectangleEffect.setZIndex(3);

		// Z-indexes 1, 2 and 3 put bang tiles under jewels and effects over both.
		mMainGame.getMainScene().attachChild(mRectangleIce);
		mMainGame.getMainScene().attachChild(mRectangleItem);
		mMainGame.getMainScene().attachChild(mRectangleEffect);
	}

	/**
	 * Loops a scale of 1 to 0.8 and back forever, taking 0.8 s per cycle.
	 */
	public void animationSelect(Sprite mSprite) {
		ScaleModifier mIn = new ScaleModifier(0.4f, 1, 0.8f);
		ScaleModifier mout = new ScaleModifier(0.4f, 0.8f, 1);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mIn, mout);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mSequenceEntityModifier);
		mSprite.registerEntityModifier(mLoopEntityModifier);
	}

	/**
	 * mManagerResourcePlay must already be set, because the selection and light sprites read
	 * textures from it. This method must also run before addMatrixStart, which picks its jewel
	 * textures from mListITextureRegions.
	 */
	public void loadResource() {
		int i;
		for (i = 0; i < Config.TOTAL_ITEM; i++) {

			// Textures item1.png up to item<TOTAL_ITEM>.png; a jewel's id is its index in this
			// list.
			ITextureRegion mItemTTR = mMainGame.loadTextureRegion("Play/","item" + (i + 1) + ".png",110,110,mListBitmapTextureAtlas);
			mListITextureRegions.add(mItemTTR);
		}

		// One cell's side: the board width divided by the number of columns.
		float pWH_Item = (ConfigScreen.SCREENWIDTH - Config.PADDING) / Config.TOTAL_COLUM;
		mSpriteSelect = new Sprite(0, 0, pWH_Item, pWH_Item,
				mManagerResourcePlay.getmSelectTTR(), mVertexBufferObjectManager);
		animationSelect(mSpriteSelect);

		float pW = mRectangleItem.getWidth();
		// The height keeps the light texture's aspect ratio once its width is stretched to the
		// board width.
		float pH = pW * mManagerResourcePlay.getmEffectLight().getHeight()
				/ mManagerResourcePlay.getmEffectLight().getWidth();
		effects_light = new Sprite(0, 0, pW, pH,
				mManagerResourcePlay.getmEffectLight(),
				mVertexBufferObjectManager);
		effects_light.setAlpha(0);
		effects_light.setScale(0);
		mRectangleItem.attachChild(effects_light);
		animationEffectsLight();
	}

	/**
	 * Runs forever on a cycle of about 21 s. It waits 15 s, then fades in to alpha 0.2 and scale
	 * 1.2 while spinning for 1 s, then spins for 2 more seconds. It then fades and shrinks out
	 * over 1 s while spinning, and spins for 2 s more.
	 */
	public void animationEffectsLight() {
		RotationModifier mRotationModifier0 = new RotationModifier(1, 0, 360);
		AlphaModifier mAlphaModifier = new AlphaModifier(1, 0, 0.2f);
		ScaleModifier mScaleModifier = new ScaleModifier(1, 0, 1.2f);

		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mRotationModifier0, mAlphaModifier, mScaleModifier);

		LoopEntityModifier mLoopEntityModifier0 = new LoopEntityModifier(
				mRotationModifier0, 2);

		SequenceEntityModifier mSequenceEntityModifier0 = new SequenceEntityModifier(
				mParallelEntityModifier, mLoopEntityModifier0);

		DelayModifier mDelayModifier = new DelayModifier(15);

		RotationModifier mRotationModifier = new RotationModifier(1, 0, 360);

		AlphaModifier mAlphaModifier_out = new AlphaModifier(1, 0.2f, 0);
		ScaleModifier mScaleModifier_out = new ScaleModifier(1, 1.2f, 0);

		ParallelEntityModifier mParallelEntityModifier_out = new ParallelEntityModifier(
				mRotationModifier, mAlphaModifier_out, mScaleModifier_out);

		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mRotationModifier, 2);

		SequenceEntityModifier mSequenceEntityModifier_out = new SequenceEntityModifier(
				mParallelEntityModifier_out, mLoopEntityModifier);

		// The registered loop is given deep copies of the built pieces rather than the instances
		// created above.
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mDelayModifier.deepCopy(), mSequenceEntityModifier0.deepCopy(),
				mSequenceEntityModifier_out.deepCopy());

		LoopEntityModifier mLoopEntityModifieroo = new LoopEntityModifier(
				mSequenceEntityModifier);

		effects_light.registerEntityModifier(mLoopEntityModifieroo);

	}

	/**
	 * Needs loadResource to have run first. It fills every cell with a random jewel at scale 0, so
	 * the board stays hidden until animatioStart grows it. In new mode it also lays bang tiles on
	 * the ice layer. Every jewel is registered as a touch area and reports moves back to this
	 * class.
	 */
	public void addMatrixStart() {
		int[][] mt = null;
		// In new mode, the level map marks with 1 each cell that gets a bang tile underneath.
		// Those tiles use id -1.
		if (mMainGame.getTYPE_GAME() == Config.NEWMODE) {
			mt = DefineLevel.getMT(mMainGame.level);
		}
		float iconpxy = 0f;
		float pWH_Item = (ConfigScreen.SCREENWIDTH - Config.PADDING) / Config.TOTAL_COLUM;
		for (int i = 0; i < Config.TOTAL_ROW; i++) {
			float iconpxx = 0f;
			for (int j = 0; j < Config.TOTAL_COLUM; j++) {
				if (mt != null) {
					if (mt[i][j] == 1) {
						matrixItemBang[i][j] = new Item(mMainGame, -1, false,
								false, i, j, iconpxx, iconpxy, pWH_Item,
								pWH_Item, mManagerResourcePlay.getmIconBangTTR(),
										mVertexBufferObjectManager);
						// A scale just over 1 hides the seams between adjacent tiles.
						matrixItemBang[i][j].setScale(1.05f);
						mRectangleIce.attachChild(matrixItemBang[i][j]);
					}

				}

				// Jewel ids are drawn only from the loaded texture indices, so a bang tile's id of
				// -1 never matches a jewel.
				int id = UtilLib.getRandomIndex(0,
						mListITextureRegions.size() - 1);

				boolean isBom = false;
				boolean isThunder = false;
				matrixItem[i][j] = new Item(mMainGame, id, isBom, isThunder, i,
						j, iconpxx, iconpxy, pWH_Item, pWH_Item,
						mListITextureRegions.get(id), mVertexBufferObjectManager);
				matrixItem[i][j].setmIMoveItem(this);
				mMainGame.getMainScene().registerTouchArea(matrixItem[i][j]);
				matrixItem[i][j].setScale(0);
				addIcon(matrixItem[i][j], isBom, isThunder);
				mRectangleItem.attachChild(matrixItem[i][j]);

				iconpxx = iconpxx + pWH_Item;
			}
			iconpxy = iconpxy + pWH_Item;

		}
		Log.e("", "addMatrixStart ok");
	}

	/**
	 * Gives a plain item the look of a bomb or a thunder: a pulsing icon, a glow ring and a reward
	 * sound. With both flags false it adds nothing. Callers set the item's flags themselves.
	 */
	public void addIcon(Item mItem, boolean isBom, boolean isThunder) {
		float pWHICon = mItem.getWidth();
		if (isBom) {
			Sprite mSprite = new Sprite(0, 0, pWHICon, pWHICon,
					mManagerResourcePlay.getmIconBomTTR(),
					mVertexBufferObjectManager);
			mSprite.setScale(0);
			mItem.attachChild(mSprite);
			animationIcon(mSprite);
		} else if (isThunder) {
			Sprite mSprite = new Sprite(0, 0, pWHICon, pWHICon,
					mManagerResourcePlay.getmIconThunderTTR(),
					mVertexBufferObjectManager);
			mSprite.setScale(0);
			mItem.attachChild(mSprite);
			animationIcon(mSprite);
		}
		if (isBom || isThunder) {
			float pWHCircle = mItem.getWidth();
			Sprite mSpriteCircle = new Sprite(0, 0, pWHCircle, pWHCircle,
					mManagerResourcePlay.getmGlowCircle(),
					mVertexBufferObjectManager);
			// The ring starts five times the item size and shrinks onto it in animationCircle.
			mSpriteCircle.setScale(5);
			mItem.attachChild(mSpriteCircle);
			animationCircle(mSpriteCircle);
			mMainGame.mManagerSound.starReward_play();

		}

	}

	/**
	 * Shrinks the ring from 5 to 1 over 1 s while a 720-degree spin runs twice, for 2 s. It then
	 * fades out for 0.5 s with one more turn, and the fade's finish removes the sprite.
	 */
	public void animationCircle(Sprite mSprite) {
		AlphaModifier mAlphaModifier = new AlphaModifier(0.5f, 1, 0) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mMainGame.removeEntity(mSprite);
			}
		};

		RotationModifier mRotationModifierOut = new RotationModifier(0.5f, 0,
				360);
		ParallelEntityModifier mParallelEntityModifierOut = new ParallelEntityModifier(
				mAlphaModifier, mRotationModifierOut);

		ScaleModifier mScale = new ScaleModifier(1, 5, 1);
		RotationModifier mRotationModifier = new RotationModifier(1, 0, 720);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mRotationModifier, 2) {
			int dem = 0;

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				super.onModifierFinished(pModifier, pItem);
				dem++;

				if (dem > 2) {
					mSprite.registerEntityModifier(mAlphaModifier);
				}

			}

		};
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mScale, mLoopEntityModifier);

		SequenceEntityModifier mSequenceEntityModifier0 = new SequenceEntityModifier(
				mParallelEntityModifier, mParallelEntityModifierOut);
		mSprite.registerEntityModifier(mSequenceEntityModifier0);
	}

	/**
	 * Pops the icon from scale 0 to 1.4 and back to 1 in 0.4 s while it fades in. Only when the
	 * pop ends is the endless 1 s pulse started, so the two scale animations never overlap.
	 */
	public void animationIcon(final Sprite sprite ){
		
		ScaleModifier mIn = new ScaleModifier(0.5f, 1, 0.8f);
		ScaleModifier mout = new ScaleModifier(0.5f, 0.8f, 1);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mIn, mout);
		final LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mSequenceEntityModifier);
		
		ScaleModifier mInBig = new ScaleModifier(0.2f,0,1.4f);
		ScaleModifier mOutBig = new ScaleModifier(0.2f,1.4f,1){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				sprite.registerEntityModifier(mLoopEntityModifier);
			}
		};
		
		SequenceEntityModifier mSequenceEntityModifier_InOut = new SequenceEntityModifier(
				mInBig, mOutBig);
		
		AlphaModifier mAlphaModifier = new AlphaModifier(0.4f, 0, 1);
		
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(mSequenceEntityModifier_InOut, mAlphaModifier);
		
		sprite.registerEntityModifier(mParallelEntityModifier);
	}
	/**
	 * Grows every cell from scale 0 to 0.9 with two turns over 0.8 s. After 1 s it asks the game
	 * to show its start text. Every cell must be filled, as after addMatrixStart.
	 */
	public void animatioStart() {
		TimerHandler mTimerHandler = new TimerHandler(1f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mMainGame.animationTextStart();
					}
				});
		mMainGame.getMainScene().registerUpdateHandler(mTimerHandler);

		for (int i = 0; i < Config.TOTAL_ROW; i++) {
			for (int j = 0; j < Config.TOTAL_COLUM; j++) {
				Item mItem = matrixItem[i][j];
				ScaleModifier mScaleModifier = new ScaleModifier(0.8f, 0, 0.9f);

				RotationModifier mRotationModifier = new RotationModifier(0.8f,
						0, 720);
				ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
						mRotationModifier, mScaleModifier);
				mItem.registerEntityModifier(mParallelEntityModifier);
			}
		}

	}

	/**
	 * Shrinks every remaining item to nothing over 0.8 s and calls mClose after 1 s, once the
	 * shrink has ended.
	 */
	public void animatioComplete(final IClose mClose) {

		TimerHandler mTimerHandler = new TimerHandler(1f,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						mClose.onClose();
					}
				});
		mMainGame.getMainScene().registerUpdateHandler(mTimerHandler);

		for (int i = 0; i < Config.TOTAL_ROW; i++) {
			for (int j = 0; j < Config.TOTAL_COLUM; j++) {
				Item mItem = matrixItem[i][j];
				if (mItem != null) {
					ScaleModifier mScaleModifier = new ScaleModifier(0.8f,
							0.9f, 0);

					RotationModifier mRotationModifier = new RotationModifier(
							0.8f, 0, 720);
					ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
							mRotationModifier, mScaleModifier);
					mItem.registerEntityModifier(mParallelEntityModifier);
				}

			}
		}
	}

	/**
	 * Called by an item when a swipe ends. It drops the highlight and tries the swap; any
	 * exception thrown along the way is swallowed.
	 */
	@Override
	public void onEndMove(int i, int j, int action) {
		try {
			mSpriteSelect.detachSelf();
			swapItem(i, j, action);
		} catch (Exception e) {
		}
	}

	/**
	 * Moves the single highlight sprite from its old parent to the touched item.
	 */
	@Override
	public void onDownItem(Item mItem) {
		try {
			mSpriteSelect.detachSelf();
			mItem.attachChild(mSpriteSelect);
		} catch (Exception e) {
		}
	}

	@Override
	public void onUpItem(Item mItem) {

	}

	/**
	 * Finds the neighbour in the swipe direction. For example, MOVE_LEFT from (3, 0) has no
	 * neighbour, so nothing moves.
	 */
	public synchronized void swapItem(int i, int j, int action) {
		Item mItem1 = matrixItem[i][j];
		Item mItem2 = null;

		if (action == MOVE_UP) {
			if (i - 1 > -1) {
				mItem2 = matrixItem[i - 1][j];
			}
		} else if (action == MOVE_DOWN) {
			if (i + 1 < Config.TOTAL_ROW) {
				mItem2 = matrixItem[i + 1][j];
			}

		} else if (action == MOVE_LEFT) {
			if (j - 1 > -1) {
				mItem2 = matrixItem[i][j - 1];
			}

		} else if (action == MOVE_RIGHT) {
			if (j + 1 < Config.TOTAL_COLUM) {
				mItem2 = matrixItem[i][j + 1];
			}

		}
		// When there is no neighbour, Item.isTouchItem is left as it was.
		if (mItem2 != null) {
			animationSwapItem(mItem1, mItem2);
		}

	}

	Point mPoint2, mPoint1;

	/**
	 * Swaps two neighbours in the matrix at once and animates both. For example, with item1 at (2,
	 * 3) swiped right onto item2 at (2, 4), mPoint1 becomes (2, 3) and mPoint2 becomes (2, 4).
	 * item1 slides to x = 4w and item2 to x = 3w, and then matrix[2][4] holds item1 while
	 * matrix[2][3] holds item2.
	 */
	public synchronized void animationSwapItem(final Item mItem1,
			final Item mItem2) {
		// Touch stays off until swapItemNotEat or checkEatAllMatrix turns it back on.
		Item.isTouchItem = false;
		float xStart = mItem1.j * mItem1.getWidth();
		float yStart = mItem1.i * mItem1.getWidth();
		int _iStart = mItem1.i;
		int _jStart = mItem1.j;

		float xEnd = mItem2.j * mItem2.getWidth();
		float yEnd = mItem2.i * mItem2.getWidth();
		int _iEnd = mItem2.i;
		int _jEnd = mItem2.j;
		// Kept in fields so that checkEat, and later swapItemNotEat, can find the two swapped
		// cells.
		mPoint2 = new Point(_iEnd, _jEnd);
		mPoint1 = new Point(_iStart, _jStart);
		mItem1.setI(_iEnd);
		mItem1.setJ(_jEnd);
		moveSwapItem(mItem1, xEnd, yEnd, null);
		// The matrix already holds the swapped state while the sprites are still sliding.
		matrixItem[_iEnd][_jEnd] = mItem1;

		// Only the second move carries the callback; both slides last 0.2 s, so matching starts as
		// both arrive.
		IClose mClose = new IClose() {

			@Override
			public void onClose() {
				checkEat(mPoint1, mPoint2);

			}
		};
		mItem2.setI(_iStart);
		mItem2.setJ(_jStart);
		moveSwapItem(mItem2, xStart, yStart, mClose);
		matrixItem[_iStart][_jStart] = mItem2;

	}

	/**
	 * Slides an item to a target position over 0.2 s and runs the optional callback when it
	 * arrives.
	 */
	public synchronized void moveSwapItem(final Item mItem1, float mxEnd,
			float myEnd, final IClose mIClose) {
		MoveModifier mm = new MoveModifier(0.2f, mItem1.getX(), mxEnd,
				mItem1.getY(), myEnd) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				if (mIClose != null) {
					mIClose.onClose();
				}
			}
		};

		mItem1.registerEntityModifier(mm);
	}

	/**
	 * Looks for runs through both swapped cells along the row and along the column. Each run list
	 * includes the start item, so a size above 2 means three or more in a line. A run of four or
	 * more records its cell in point1 or point2 for a later upgrade.
	 */
	public synchronized void checkEat(Point mPoint1, Point mPoint2) {
		Item.isTouchItem = false;
		ArrayList<Item> mArrayListEated = new ArrayList<Item>();

		Item mItem = matrixItem[mPoint1.x][mPoint1.y];

		ArrayList<Item> mArrayListEatedVertical1 = checkEatVertical(mItem);
		ArrayList<Item> mArrayListEatedHorizontal1 = checkEatHorizontal(mItem);

		mItem = matrixItem[mPoint2.x][mPoint2.y];

		ArrayList<Item> mArrayListEatedVertical2 = checkEatVertical(mItem);
		ArrayList<Item> mArrayListEatedHorizontal2 = checkEatHorizontal(mItem);

		if (mArrayListEatedVertical1.size() > 2) {
			if(mArrayListEatedVertical1.size() >3){
				point1 = mPoint1;
			}	
			mArrayListEated = mergerListEat(mArrayListEated,
					mArrayListEatedVertical1);
		}
		if (mArrayListEatedHorizontal1.size() > 2) {
			if(mArrayListEatedHorizontal1.size()>3){
				point1 = mPoint1;
			}	
			mArrayListEated = mergerListEat(mArrayListEated,
					mArrayListEatedHorizontal1);
		}
		if (mArrayListEatedVertical2.size() > 2) {
			if(mArrayListEatedVertical2.size()>3){
				point2 = mPoint2;
			}	
			mArrayListEated = mergerListEat(mArrayListEated,
					mArrayListEatedVertical2);
		}
		if (mArrayListEatedHorizontal2.size() > 2) {
			if(mArrayListEatedHorizontal2.size()>3){
				point2 = mPoint2;
			}	
			mArrayListEated = mergerListEat(mArrayListEated,
					mArrayListEatedHorizontal2);
		}

		// The merged list holds no duplicates, so a size of 3 or more means at least one real run.
		if (mArrayListEated.size() > 2) {
			deleteListItem(mArrayListEated);
		} else {
			swapItemNotEat();
		}

	}

	/**
	 * Undoes a swap that made no match. The item now at mPoint1 is slid back to mPoint2 and the
	 * other way round, and the matrix entries and indices are swapped back.
	 */
	public synchronized void swapItemNotEat() {
		Item.isTouchItem = false;
		final Item mItem1 = matrixItem[mPoint1.x][mPoint1.y];
		final Item mItem2 = matrixItem[mPoint2.x][mPoint2.y];

		float xStart = mItem1.j * mItem1.getWidth();
		float yStart = mItem1.i * mItem1.getWidth();
		int _iStart = mItem1.i;
		int _jStart = mItem1.j;

		float xEnd = mItem2.j * mItem2.getWidth();
		float yEnd = mItem2.i * mItem2.getWidth();
		int _iEnd = mItem2.i;
		int _jEnd = mItem2.j;
		mPoint2 = new Point(_iEnd, _jEnd);
		mPoint1 = new Point(_iStart, _jStart);
		mItem1.setI(_iEnd);
		mItem1.setJ(_jEnd);
		moveSwapItem(mItem1, xEnd, yEnd, null);
		matrixItem[_iEnd][_jEnd] = mItem1;

		mItem2.setI(_iStart);
		mItem2.setJ(_jStart);
		// Touch comes back only when the second return slide has ended.
		IClose mClose = new IClose() {

			@Override
			public void onClose() {
				Item.isTouchItem = true;

			}
		};
		moveSwapItem(mItem2, xStart, yStart, mClose);
		matrixItem[_iStart][_jStart] = mItem2;
	}

	/**
	 * Grows the matched list through bombs and thunders, then removes each item. After the last
	 * removal it lets the columns fall. It also plays the combo sound and advances the chain
	 * counters.
	 */
	public synchronized void deleteListItem(final ArrayList<Item> mArrayListEated) {
		boolean isRun = true;
		// Keep expanding the list until every item has been checked for bomb and thunder
		while (isRun) {
			checkBom(mArrayListEated);
			checkThunder(mArrayListEated);
			isRun = false;
			for (Item mItem : mArrayListEated) {
				
				// checkBom and checkThunder set these flags on every item they visit. Items added
				// late are still unflagged, which forces another round; the list is limited by the
				// board size, so this ends.
				if (!mItem.isCheckBom || !mItem.isCheckThunder) {
					isRun = true;
					break;
				}

			}
		}
		for (int i = 0; i < mArrayListEated.size(); i++) {
			// Once the level is complete, the remaining items are left in place, and no fall,
			// combo sound or text follows.
			if (mMainGame.isCompleteLevel) {
				return;
			}

			Item mItem = mArrayListEated.get(i);
			// Cells are cleared before the animations end, so the matrix already reflects the
			// removal.
			matrixItem[mItem.i][mItem.j] = null;
			// All the shrink animations start together and last 0.2 s, so the last one's callback
			// runs moveDownItem once they have all ended.
			if (i == mArrayListEated.size() - 1) {
				animationDelete(mItem, new IClose() {

					@Override
					public void onClose() {
						moveDownItem();
					}
				});

			} else {
				animationDelete(mItem, null);
			}
		}

		// Sounds above index 11 are not used, so longer chains replay the 11th.
		if (indexCombo > 11) {
			mMainGame.mManagerSound.combo_Play(11);
		} else {
			mMainGame.mManagerSound.combo_Play(indexCombo);
		}
		indexCombo++;
		countTxtEffect++;
		// The second and fourth removal in one chain show the good and perfect texts. Outside new
		// mode they also add 100 and 500 coins.
		if(countTxtEffect== 2)
		{
			addTextGood();
			mMainGame.mManagerSound.txt_play();
			if (mMainGame.getTYPE_GAME() != Config.NEWMODE) {
				mMainGame.setTextCoin(100);
			}
		}else if(countTxtEffect == 4)
		{
			addTextPerfect();
			mMainGame.mManagerSound.txt_play();
			if (mMainGame.getTYPE_GAME() != Config.NEWMODE) {
				mMainGame.setTextCoin(500);
			}
		}
	}

	/**
	 * Plays the blast for a removed special at its position on the effect layer. A bomb gets a
	 * one-shot explosion sized three times the item and then scaled by 2. A thunder whose row was
	 * cleared gets a strip across the whole row, and one whose column was cleared gets a strip
	 * down the whole column. Each effect removes itself when it ends.
	 */
	public void addEffectDelete(Item mItem) {
		if (mItem.isBom) {
			float pW = mItem.getWidth() * 3;
			float pH = mItem.getHeight() * 3;
			float px = mItem.getX() + mItem.getWidth() / 2f - pW / 2f;
			float py = mItem.getY() + mItem.getHeight() / 2f - pH / 2f;
			AnimatedSprite mAnimatedSprite = new AnimatedSprite(px, py, pW, pH,
					mManagerResourcePlay.getmEffectBomTTR(), mVertexBufferObjectManager);
			mAnimatedSprite.animate(20, false,
					new AnimatedSprite.IAnimationListener() {

						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {

						}

						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount, int pInitialLoopCount) {

						}

						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {

						}

						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
							mMainGame.removeEntity(pAnimatedSprite);
						}
					});
			mAnimatedSprite.setScale(2);
			mRectangleEffect.attachChild(mAnimatedSprite);

		} else {
			if (mItem.isThunder) {
				// When both flags are set, only the row strip is shown.
				if (mItem.isVertical) {
					float pW = mRectangleEffect.getWidth();
					float pH = mItem.getHeight();
					float px = 0;
					float py = mItem.getY();

					AnimatedSprite mAnimatedSprite = new AnimatedSprite(px, py,
							pW, pH,
							mManagerResourcePlay.getmEffectThunderVTTR(),
							mVertexBufferObjectManager);

					mAnimatedSprite.animate(25, 2,
							new AnimatedSprite.IAnimationListener() {

								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) {

								}

								@Override
								public void onAnimationLoopFinished(
										AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount,
										int pInitialLoopCount) {

								}

								@Override
								public void onAnimationFrameChanged(
										AnimatedSprite pAnimatedSprite,
										int pOldFrameIndex, int pNewFrameIndex) {

								}

								@Override
								public void onAnimationFinished(
										AnimatedSprite pAnimatedSprite) {
									mMainGame.removeEntity(pAnimatedSprite);
								}
							});
					mRectangleEffect.attachChild(mAnimatedSprite);

				} else {
					if (mItem.isHorizontal) {
						float pW = mItem.getWidth();
						float pH = mRectangleEffect.getHeight();
						float px = mItem.getX();
						float py = 0;

						AnimatedSprite mAnimatedSprite = new AnimatedSprite(px, py,
								pW, pH,
								mManagerResourcePlay.getmEffectThunderHTTR(),
								mVertexBufferObjectManager);

						mAnimatedSprite.animate(25, 2,
								new AnimatedSprite.IAnimationListener() {

									@Override
									public void onAnimationStarted(
											AnimatedSprite pAnimatedSprite,
											int pInitialLoopCount) {

									}

									@Override
									public void onAnimationLoopFinished(
											AnimatedSprite pAnimatedSprite,
											int pRemainingLoopCount,
											int pInitialLoopCount) {

									}

									@Override
									public void onAnimationFrameChanged(
											AnimatedSprite pAnimatedSprite,
											int pOldFrameIndex, int pNewFrameIndex) {

									}

									@Override
									public void onAnimationFinished(
											AnimatedSprite pAnimatedSprite) {
										mMainGame.removeEntity(pAnimatedSprite);
									}
								});
						mRectangleEffect.attachChild(mAnimatedSprite);
					}
				}
			}
		}
	}

	/**
	 * Clears a row or column for each thunder in the list. After an addition it restarts through
	 * recursion and returns at once, so the for-each never goes on over the list it just changed.
	 */
	public boolean checkThunder(ArrayList<Item> mArrayListEated) {

		for (Item mItem : mArrayListEated) {
			if (mItem.isCheckThunder) {
				continue;
			}
			mItem.setCheckThunder(true);
			if (mItem.isThunder) {
				boolean isAdd = addItemExistThunder(mItem, mArrayListEated);
				if (isAdd) {
					checkThunder(mArrayListEated);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * A thunder clears its row only when it is itself part of a run of three or more along that
	 * row, and likewise for its column. A thunder that was pulled in by a bomb, with no run of its
	 * own, clears nothing. It returns true if any new item joined the list.
	 */
	public boolean addItemExistThunder(Item mItem,
			ArrayList<Item> mArrayListEated) {

		ArrayList<Item> mArrayListEatedVertical = checkEatVertical(mItem);
		ArrayList<Item> mArrayListEatedHorizontal = checkEatHorizontal(mItem);
		boolean isAdd = false;
		if (mArrayListEatedVertical.size() > 2) {
			mItem.setVertical(true);

			for (int j = 0; j < Config.TOTAL_COLUM; j++) {

				boolean isAddTmp = addItemIntoList(matrixItem[mItem.i][j],
						mArrayListEated);
				if (!isAdd) {
					isAdd = isAddTmp;
				}
			}
		}

		if (mArrayListEatedHorizontal.size() > 2) {
			mItem.setHorizontal(true);
			for (int i = 0; i < Config.TOTAL_ROW; i++) {

				boolean isAddTmp = addItemIntoList(matrixItem[i][mItem.j],
						mArrayListEated);
				if (!isAdd) {
					isAdd = isAddTmp;
				}
			}
		}
		return isAdd;
	}

	/**
	 * Blows up the cells around each bomb in the list. After a bomb adds items, it restarts
	 * through recursion and returns; unlike checkThunder, it walks the list by index.
	 */
	public boolean checkBom(ArrayList<Item> mArrayListEated) {
		for (int i = 0; i < mArrayListEated.size(); i++) {
			Item mItem = mArrayListEated.get(i);
			if (mItem.isCheckBom) {
				continue;
			}
			mItem.setCheckBom(true);

			if (mItem.isBom) {
				boolean isAdd = addItemExistBom(mItem, mArrayListEated);
				if (isAdd) {
					checkBom(mArrayListEated);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Adds the up to eight neighbours of a bomb, skipping cells off the board. For example, a bomb
	 * at (0, 0) adds only (0, 1), (1, 0) and (1, 1). It returns true if any of them was new to the
	 * list.
	 */
	public boolean addItemExistBom(Item mItem, ArrayList<Item> mArrayListEated) {
		boolean isAdd = false;
		int i = mItem.i;
		int j = mItem.j;
		if (i - 1 > -1 && j - 1 > -1) {

			boolean isAddTmp = addItemIntoList(matrixItem[i - 1][j - 1],
					mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}
		if (i - 1 > -1) {

			boolean isAddTmp = addItemIntoList(matrixItem[i - 1][j],
					mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}

		if (i - 1 > -1 && j + 1 < Config.TOTAL_COLUM) {

			boolean isAddTmp = addItemIntoList(matrixItem[i - 1][j + 1],
					mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}

		if (j - 1 > -1) {

			boolean isAddTmp = addItemIntoList(matrixItem[i][j - 1],
					mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}

		if (j + 1 < Config.TOTAL_COLUM) {

			boolean isAddTmp = addItemIntoList(matrixItem[i][j + 1],
					mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}
		if (i + 1 < Config.TOTAL_ROW && j - 1 > -1) {

			boolean isAddTmp = addItemIntoList(matrixItem[i + 1][j - 1],
					mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}
		if (i + 1 < Config.TOTAL_ROW) {

			boolean isAddTmp = addItemIntoList(matrixItem[i + 1][j],
					mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}

		if (i + 1 < Config.TOTAL_ROW && j + 1 < Config.TOTAL_COLUM) {

			boolean isAddTmp = addItemIntoList(matrixItem[i + 1][j + 1],
					mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}
		return isAdd;
	}

	/**
	 * Adds the item only when contains does not find it, and reports whether it was added.
	 */
	public boolean addItemIntoList(Item mItem, ArrayList<Item> mArrayListEated) {
		if (!mArrayListEated.contains(mItem)) {
			mArrayListEated.add(mItem);
			return true;
		}
		return false;
	}

	/**
	 * Starts the score and coin effects, then shrinks the item from 1 to 0 in 0.2 s. When the
	 * shrink ends it removes the item from the scene and then runs the optional callback.
	 */
	public synchronized void animationDelete(final Item mItem,
			final IClose mIClose) {

		addEffectCoin(mItem);

		addEffectDelete(mItem);

		ScaleModifier mScaleModifier = new ScaleModifier(0.2f, 1, 0) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mMainGame.removeEntity(mItem);
				if (mIClose != null) {
					mIClose.onClose();
				}				
			}
		};
		mItem.registerEntityModifier(mScaleModifier);

	}

	/**
	 * Outside new mode, each removed item is worth 10 coins and launches a coin that flies to the
	 * coin icon. In new mode, no coin sprite is shown.
	 */
	public void addEffectCoin(Item mItem) {
		if (mItem.isBom) {
			mMainGame.mManagerSound.bom_Play();
		}

		if (mItem.isThunder) {
			mMainGame.mManagerSound.thunder_Play();
		}

		if (mMainGame.getTYPE_GAME() != Config.NEWMODE) {
			mMainGame.setTextCoin(10);
		} else {
			// In new mode, points come only from clearing a bang tile under the cell. The tile
			// is removed once, gives 1, and throws brick shards.
			if (matrixItemBang[mItem.i][mItem.j] != null) {
				mMainGame.removeEntity(matrixItemBang[mItem.i][mItem.j]);
				matrixItemBang[mItem.i][mItem.j] = null;
				mMainGame.setTextCoin(1);
				animationDeleteBang(mItem.getX(), mItem.getY(),
						mItem.getWidth());
				mMainGame.mManagerSound.stone_Play();
			}
		}

		// This reads the static PlayGame.TYPE_GAME, while the check above goes through the getter.
		if (PlayGame.TYPE_GAME != Config.NEWMODE) {
			// Scene coordinates: the board's origin plus the item's offset, centred on the item.
			final float pX = mRectangleItem.getX() + mItem.getX()
					+ mItem.getWidth() / 2
					- mManagerResourcePlay.getmEffectCoinTTR().getWidth() / 2;
			final float pY = mRectangleItem.getY() + mItem.getY()
					+ mItem.getHeight() / 2
					- mManagerResourcePlay.getmEffectCoinTTR().getHeight() / 2;
			final AnimatedSprite mAnimatedSpriteCoin = new AnimatedSprite(pX,
					pY, mManagerResourcePlay.getmEffectCoinTTR(),
					mVertexBufferObjectManager);
			mAnimatedSpriteCoin.animate(5);
			mAnimatedSpriteCoin.setScale(2);

			float posx = mMainGame.getPxCenterIconCoin()
					- mAnimatedSpriteCoin.getWidth() / 2;
			float posy = mMainGame.getPyCenterIconCoin()
					- mAnimatedSpriteCoin.getHeight() / 2;

			// The flight time grows toward the bottom-right. For example, an item at (0, 0)
			// arrives at once, while one at (8, 8) takes 16/9, about 1.78 s.
			float _v = mItem.i / 9f;
			float _h = mItem.j / 9f;

			CubicBezierCurveMoveModifier mCurveMoveModifier = new CubicBezierCurveMoveModifier(
					_v + _h, pX, pY, 130, 130, 130, 130, posx, posy,
					EaseCircularInOut.getInstance()) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					mMainGame.removeEntity(mAnimatedSpriteCoin);
				}
			};
			mMainGame.getMainScene().attachChild(mAnimatedSpriteCoin);
			mAnimatedSpriteCoin.registerEntityModifier(mCurveMoveModifier);
		}

	}

	/**
	 * Throws eight brick shards from the item's top-left on the effect layer. Each jumps for 1 s
	 * to a random x within 200 px of the start and lands 300 px lower, with a random peak of 50 to
	 * 100. Each fades out as it goes and spins endlessly, and is removed when its jump ends.
	 */
	public void animationDeleteBang(float posX, float posY, float pWH_Item) {
		for (int i = 0; i < 8; i++) {
			final Sprite mSprite = new Sprite(posX, posY,
					mManagerResourcePlay.getmEffect_brick(),
					mVertexBufferObjectManager);
			mRectangleEffect.attachChild(mSprite);

			int rd = UtilLib.getRandomIndex((int) posX - 200, (int) posX + 200);
			float endPosY = posY + 300;

			ParallelEntityModifier mParallelEntityModifiermm;
			JumpModifier mj = new JumpModifier(1, posX, rd, posY, endPosY,
					UtilLib.getRandomIndex(50, 100)) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					mMainGame.removeEntity(mSprite);
				}
			};
			AlphaModifier mAlphaModifier = new AlphaModifier(1, 1, 0);
			RotationModifier mRotationModifier = new RotationModifier(0.4f, 0,
					UtilLib.getRandomIndex(-360, 360));
			LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
					mRotationModifier);

			mParallelEntityModifiermm = new ParallelEntityModifier(mj,
					mAlphaModifier, mLoopEntityModifier);
			mSprite.registerEntityModifier(mParallelEntityModifiermm);

		}

	}

	/**
	 * Lets every column fall into its gaps. Scanning from the bottom, dem counts the empty cells
	 * seen so far, and each item above them drops by that many rows. For example, with rows 6 and
	 * 4 empty in a column, row 5 drops to 6, then row 3 drops 2 rows to 5. The top cells left
	 * empty are filled by addItem.
	 */
	public synchronized void moveDownItem() {
		for (int j = 0; j < Config.TOTAL_COLUM; j++) {
			int dem = 0;
			for (int i = Config.TOTAL_ROW - 1; i > -1; i--) {
				if (matrixItem[i][j] == null) {
					dem++;
				} else {
					if (dem != 0) {
						moveDown(matrixItem[i][j], dem);
						matrixItem[i + dem][j] = matrixItem[i][j];
						// Only the row index changes; the item stays in its column.
						matrixItem[i + dem][j].i = i + dem;
						matrixItem[i][j] = null;
					}
				}
			}
		}

		addItem();
	}

	/**
	 * Slides an item down dem rows over 0.4 s, the same time the refill drop takes.
	 */
	public synchronized void moveDown(Item mItem, int dem) {
		float myEnd = mItem.getY() + dem * mItem.getWidth();
		MoveYModifier mYModifier = new MoveYModifier(0.4f, mItem.getY(), myEnd) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
			}
		};

		mItem.registerEntityModifier(mYModifier);

	}

	/**
	 * Creates a random jewel for every empty cell and drops it in from above the board. The last
	 * one created carries the callback that runs checkEatAllMatrix. If no cell was empty, it
	 * checks the board at once.
	 */
	public synchronized void addItem() {
		float pWH_Item = (ConfigScreen.SCREENWIDTH - Config.PADDING) / Config.TOTAL_COLUM;
		boolean isAdd = false;
		int countItemEnd = 0;
		int countItemAdd = 0;
		// Counting the empty cells first lets the second pass tell which new item is the last.
		for (int j = 0; j < Config.TOTAL_COLUM; j++) {
			for (int i = Config.TOTAL_ROW - 1; i > -1; i--) {
				if (matrixItem[i][j] == null) {
					countItemAdd++;
				}
			}
		}
		for (int j = 0; j < Config.TOTAL_COLUM; j++) {
			for (int i = Config.TOTAL_ROW - 1; i > -1; i--) {
				if (matrixItem[i][j] == null) {
					int id = UtilLib.getRandomIndex(0,
							mListITextureRegions.size() - 1);
					boolean isBom = false;
					boolean isThunder = false;
					float pX = j * pWH_Item;
					float pY = i * pWH_Item;
					matrixItem[i][j] = new Item(mMainGame, id, isBom, isThunder,
							i, j, pX, pY, pWH_Item, pWH_Item,
							mListITextureRegions.get(id), mVertexBufferObjectManager);

					matrixItem[i][j].setmIMoveItem(this);
					mMainGame.getMainScene()
							.registerTouchArea(matrixItem[i][j]);

					// Each new item starts TOTAL_ROW rows above its target. For example, the
					// bottom row starts at -w and row 0 at -TOTAL_ROW * w, so all of them fall the
					// same distance in 0.4 s and keep their order.
					matrixItem[i][j].setY(-(Config.TOTAL_ROW - i) * pWH_Item);
					mRectangleItem.attachChild(matrixItem[i][j]);

					addIcon(matrixItem[i][j], isBom, isThunder);

					countItemEnd++;

					// All the drops share one duration, so this last one ends as the whole refill
					// has landed.
					if (countItemAdd == countItemEnd) {
						moveAdd(matrixItem[i][j], new IClose() {
							@Override
							public void onClose() {
								checkEatAllMatrix();
							}
						});
					} else {
						moveAdd(matrixItem[i][j], null);
					}
					isAdd = true;

				}

			}
		}
		if (!isAdd) {
			checkEatAllMatrix();
		}
	}

	/**
	 * Does nothing once the level is complete, and touch then stays off. It first turns the items
	 * at point1 and point2 into specials. It then deletes the first run of three or more it finds;
	 * that cascade comes back here through moveDownItem and addItem. When no run is left, it shows
	 * the chain text, resets the counters and enables touch.
	 */
	public synchronized void checkEatAllMatrix() {
		if (!mMainGame.isCompleteLevel) {
			Item.isTouchItem = false;
			boolean isBom = false;
			boolean isThunder =false;
			for (int i = Config.TOTAL_ROW - 1; i > -1; i--) {
				for (int j = 0; j < Config.TOTAL_COLUM; j++) {
					
					// This break leaves only the inner loop, so each later row is skipped at its
					// first column.
					if (point1 == null && point2 == null) {
						break;
					}
					
					if(point1 != null)
					{
						if(point1.x == i && point1.y == j)
						{
							// A cell recorded in checkEat for a run of four or more turns the item
							// now there into a bomb or a thunder, chosen at random for each cell.
							isBom = isThunder = false;
							int index = UtilLib.getRandomIndex(0, 1);
							if (index == 0) {
								isBom = true;
							} else {
								isThunder = true;
							}
							point1 = null;
							// The point is cleared even when the item there is already special and
							// keeps its type.
							if (!matrixItem[i][j].isBom() && !matrixItem[i][j].isThunder()) {
								matrixItem[i][j].isBom = isBom;
								matrixItem[i][j].isThunder = isThunder;
								addIcon(matrixItem[i][j], isBom, isThunder);
							}
						}
					}
					
					if(point2 != null)
					{
						if(point2.x == i && point2.y == j)
						{
							isBom = isThunder = false;
							int index = UtilLib.getRandomIndex(0, 1);
							if (index == 0) {
								isBom = true;
							} else {
								isThunder = true;
							}
							point2 = null;
							if (!matrixItem[i][j].isBom() && !matrixItem[i][j].isThunder()) {
								matrixItem[i][j].isBom = isBom;
								matrixItem[i][j].isThunder = isThunder;
								addIcon(matrixItem[i][j], isBom, isThunder);
							}
						}
					}
				}
			}

			// Scans from the bottom row up, left to right, taking runs along both the row and the
			// column through each cell.
			for (int i = Config.TOTAL_ROW - 1; i > -1; i--) {
				for (int j = 0; j < Config.TOTAL_COLUM; j++) {
					
					ArrayList<Item> mArrayListEated = new ArrayList<Item>();

					Item mItem = matrixItem[i][j];
					
					if(mItem != null)
					{
						ArrayList<Item> mArrayListEatedVertical1 = checkEatVertical(mItem);
						ArrayList<Item> mArrayListEatedHorizontal1 = checkEatHorizontal(mItem);
						if (mArrayListEatedVertical1.size() > 2) {
							mArrayListEated = mergerListEat(mArrayListEated,
									mArrayListEatedVertical1);
						}
						if (mArrayListEatedHorizontal1.size() > 2) {
							mArrayListEated = mergerListEat(mArrayListEated,
									mArrayListEatedHorizontal1);
						}
						// Only one group is removed per pass; deleteListItem returns here after
						// the refill to look again.
						if (mArrayListEated.size() > 2) {
							deleteListItem(mArrayListEated);
							return;
						}
					}
					
				}
			}
			
			// More than six removal waves in one chain earn the excellent text.
			if(countTxtEffect >6)
			{
				addTextEcellent();
				mMainGame.mManagerSound.txt_play();
			}
			
			countTxtEffect = 0;
			indexCombo = 0;
			Item.isTouchItem = true;

		}
	}

	/**
	 * Drops an item to its row's position, i * w, over 0.4 s and then runs the optional callback.
	 */
	public synchronized void moveAdd(Item mItem, final IClose mIClose) {
		float myEnd = mItem.i * mItem.getWidth();

		MoveYModifier mYModifier = new MoveYModifier(0.4f,
				mItem.getY(), myEnd) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				if (mIClose != null) {
					mIClose.onClose();
				}

			}
		};
		mItem.registerEntityModifier(mYModifier);
	}

	/**
	 * Adds items of the sub list that the root lacks, changing the root itself, which is also the
	 * return value.
	 */
	public synchronized ArrayList<Item> mergerListEat(
			ArrayList<Item> mArrayListEatRoot,
			ArrayList<Item> mArrayListEatSub) {
		for (Item mItem : mArrayListEatSub) {
			if (!mArrayListEatRoot.contains(mItem)) {
				mArrayListEatRoot.add(mItem);
			}
		}
		return mArrayListEatRoot;
	}

	/**
	 * Despite its name, this collects the run along the item's row: the item, then equal ids to
	 * the right, then to the left, stopping at a null or a different id. For example, a row of ids
	 * 2, 2, 2, 5 started at column 1 gives three items.
	 */
	public synchronized ArrayList<Item> checkEatVertical(Item mItemStart) {
		ArrayList<Item> mArrayListEated = new ArrayList<Item>();
		mArrayListEated.add(mItemStart);
		for (int j = mItemStart.j + 1; j < Config.TOTAL_COLUM; j++) {
			if (matrixItem[mItemStart.i][j] != null
					&& matrixItem[mItemStart.i][j].id == mItemStart.id) {
				mArrayListEated.add(matrixItem[mItemStart.i][j]);
			} else {
				break;
			}

		}
		for (int j = mItemStart.j - 1; j > -1; j--) {
			if (matrixItem[mItemStart.i][j] != null
					&& matrixItem[mItemStart.i][j].id == mItemStart.id) {
				mArrayListEated.add(matrixItem[mItemStart.i][j]);
			} else {
				break;
			}

		}
		return mArrayListEated;

	}

	/**
	 * Collects the run along the item's column: the item, then equal ids above it, then below it,
	 * stopping at a null or a different id.
	 */
	public synchronized ArrayList<Item> checkEatHorizontal(Item mItemStart) {
		ArrayList<Item> mArrayListEated = new ArrayList<Item>();
		mArrayListEated.add(mItemStart);
		for (int i = mItemStart.i - 1; i > -1; i--) {
			if (matrixItem[i][mItemStart.j] != null
					&& matrixItem[i][mItemStart.j].id == mItemStart.id) {
				mArrayListEated.add(matrixItem[i][mItemStart.j]);
			} else {
				break;
			}

		}
		for (int i = mItemStart.i + 1; i < Config.TOTAL_ROW; i++) {
			if (matrixItem[i][mItemStart.j] != null
					&& matrixItem[i][mItemStart.j].id == mItemStart.id) {
				mArrayListEated.add(matrixItem[i][mItemStart.j]);
			} else {
				break;
			}

		}
		return mArrayListEated;
	}

	/**
	 * Removes all bang tiles and jewels from their layers and clears the bang references.
	 * matrixItem entries are left as they are; addMatrixStart assigns every cell again. The chain
	 * counters and pending upgrade points are also reset.
	 */
	public void resetMatrix() {
		mMainGame.deleteAllChild(mRectangleIce);
		if (matrixItemBang != null) {
			for (int i = 0; i < Config.TOTAL_ROW; i++) {
				for (int j = 0; j < Config.TOTAL_COLUM; j++) {
					matrixItemBang[i][j] = null;
				}
			}
		}
		// Clearing the jewel layer also removes the light sprite, so it is rebuilt and its loop
		// restarted.
		mMainGame.deleteAllChild(mRectangleItem);
		float pW = mRectangleItem.getWidth();
		float pH = pW * mManagerResourcePlay.getmEffectLight().getHeight()
				/ mManagerResourcePlay.getmEffectLight().getWidth();
		effects_light = new Sprite(0, 0, pW, pH,
				mManagerResourcePlay.getmEffectLight(),
				mVertexBufferObjectManager);
		effects_light.setAlpha(0);
		effects_light.setScale(0);
		mRectangleItem.attachChild(effects_light);
		animationEffectsLight();
		indexCombo = 0;
		countTxtEffect=0;
		point1 = null;
		point2 = null;
	}

	/**
	 * Prints the board row by row as jewel ids, with N for an empty cell.
	 */
	public synchronized void logmatrix() {

		System.out
				.println("===================================");
		for (int i = 0; i < Config.TOTAL_ROW; i++) {
			for (int j = 0; j < Config.TOTAL_COLUM; j++) {
				if (matrixItem[i][j] == null) {
					System.out.print("N ");
				} else {
					System.out.print("" + matrixItem[i][j].id + " ");
				}

			}
			System.out.println("");
		}

		System.out
				.println("===================================");
	}

	public ManagerResourcePlay getmManagerResourcePlay() {
		return mManagerResourcePlay;
	}

	public void setmManagerResourcePlay(
			ManagerResourcePlay mManagerResourcePlay) {
		this.mManagerResourcePlay = mManagerResourcePlay;
	}

	
	/**
	 * Centres the excellent text on the effect layer, hidden at scale 0 and alpha 0 until
	 * animationShowText shows it.
	 */
	public void addTextEcellent() {
		float posX = mRectangleEffect.getWidth() / 2
				- mManagerResourcePlay.getmTextExcellent().getWidth() / 2;
		float posy = mRectangleEffect.getHeight() / 2
				- mManagerResourcePlay.getmTextExcellent().getHeight() / 2;
		final Sprite mSprite = new Sprite(posX, posy,
				mManagerResourcePlay.getmTextExcellent(),
				mVertexBufferObjectManager);
		mSprite.setScale(0);
		mSprite.setAlpha(0);
		mRectangleEffect.attachChild(mSprite);
		animationShowText(posX, posy, mSprite);
	}

	/**
	 * Centres the good text on the effect layer, starting hidden, as addTextEcellent does.
	 */
	public void addTextGood() {
		float posX = mRectangleEffect.getWidth() / 2
				- mManagerResourcePlay.getmTextGood().getWidth() / 2;
		float posy = mRectangleEffect.getHeight() / 2
				- mManagerResourcePlay.getmTextGood().getHeight() / 2;
		final Sprite mSprite = new Sprite(posX, posy,
				mManagerResourcePlay.getmTextGood(), mVertexBufferObjectManager);
		mSprite.setScale(0);
		mSprite.setAlpha(0);
		mRectangleEffect.attachChild(mSprite);
		animationShowText(posX, posy, mSprite);
	}
	
	/**
	 * Centres the perfect text on the effect layer, starting hidden, as addTextEcellent does.
	 */
	public void addTextPerfect() {
		float posX = mRectangleEffect.getWidth() / 2
				- mManagerResourcePlay.getmTextPerfect().getWidth() / 2;
		float posy = mRectangleEffect.getHeight() / 2
				- mManagerResourcePlay.getmTextPerfect().getHeight() / 2;
		final Sprite mSprite = new Sprite(posX, posy,
				mManagerResourcePlay.getmTextPerfect(), mVertexBufferObjectManager);
		mSprite.setScale(0);
		mSprite.setAlpha(0);
		mRectangleEffect.attachChild(mSprite);
		animationShowText(posX, posy, mSprite);
	}

	/**
	 * Pops the text in over 0.3 s. Then, over 1.2 s, it rises 250 px, fades out and grows to 1.4.
	 * The rise's finish removes the sprite.
	 */
	public void animationShowText(final float posX, float posy,
			final Sprite mSprite) {
		float time = 0.3f;
		AlphaModifier mAlphaModifierShow = new AlphaModifier(time, 0, 1);

		ScaleModifier mScaleShow = new ScaleModifier(time, 0, 1);

		ParallelEntityModifier mParallelEntityModifierShow = new ParallelEntityModifier(
				mAlphaModifierShow, mScaleShow);

		MoveYModifier mMoveYHide = new MoveYModifier(time * 4, posy,
				posy - 250) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mMainGame.removeEntity(mSprite);
			}
		};

		AlphaModifier mAlphaModifierHide = new AlphaModifier(time * 4, 1, 0);
		ScaleModifier mScaleHide = new ScaleModifier(time * 4, 1, 1.4f);
		ParallelEntityModifier mParallelEntityModifierHide = new ParallelEntityModifier(
				mAlphaModifierHide, mMoveYHide, mScaleHide);

		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mParallelEntityModifierShow, mParallelEntityModifierHide);

		mSprite.registerEntityModifier(mSequenceEntityModifier);
	}
}
