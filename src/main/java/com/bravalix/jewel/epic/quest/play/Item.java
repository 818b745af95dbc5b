/*
 * A board cell drawn as a Sprite that knows its grid position (i, j), its type id and its bomb or
 * thunder flags. It turns touches into callbacks on an IMoveItem listener. A press reports
 * onDownItem, dragging the finger past one edge reports onEndMove once with a direction, and
 * lifting reports onUpItem. The static isTouchItem flag gates input for every Item at once.
 */
package com.bravalix.jewel.epic.quest.play;

import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.myinterface.IMoveItem;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Item extends Sprite {

	PlayGame mMainGame;
	/**
	 * Shared by all items; while it is false, onAreaTouched ignores every event and returns false.
	 */
	public static boolean isTouchItem=false;
	IMoveItem mIMoveItem;

	int id=0,i=0,j=0;
	/**
	 * isEnd marks that onEndMove has already fired for the current press, so repeated move events
	 * past the edge send no further calls.
	 */
	boolean isBom=false,isThunder=false,isEnd=false;

	//xem no da xep hinh
	boolean isCheckBom=false,isCheckThunder=false;
	boolean isHorizontal=false,isVertical=false;

	public Item(PlayGame mMainGame,int id,boolean isBom,boolean isThunder,int i,int j,
				float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		this.mMainGame=mMainGame;

		this.id=id;
		this.isBom=isBom;
		this.isThunder=isThunder;

		this.i=i;
		this.j=j;

		// Shrinks the drawn cell to 90% of the pWidth by pHeight passed in.
		setScale(0.9f);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								 float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(isTouchItem)
        {
			if (pSceneTouchEvent.isActionDown())
			{
				isEnd=false;
				mIMoveItem.onDownItem(this);

				// A press on an item that still has entity modifiers running is reported to the
				// listener but not consumed.
				if (getEntityModifierCount() != 0) return false;
			}
			else if (pSceneTouchEvent.isActionMove()) {
				int type=-1;

				// Local coordinates run from 0 to getWidth() and from 0 to getHeight(). The checks
				// go left, right, up, then down, so x = -5 with y = -5 yields MOVE_LEFT.
				if(pTouchAreaLocalX<0)type=ManagerItem.MOVE_LEFT;
				else if(pTouchAreaLocalX>getWidth())type=ManagerItem.MOVE_RIGHT;
				else if(pTouchAreaLocalY<0)type=ManagerItem.MOVE_UP;
				else if(pTouchAreaLocalY>getHeight())type=ManagerItem.MOVE_DOWN;

				if(type!=-1)
				{
					if(mIMoveItem!=null && !isEnd)
					{
						isEnd=true;

						mIMoveItem.onEndMove(i, j, type);
					}
					// Once the finger has left the item, the event is not consumed, whether or not
					// onEndMove was sent.
					return false;
				}

			}else if (pSceneTouchEvent.isActionUp()) {
				mIMoveItem.onUpItem(this);
			}

			return true;
		}
		return false;
	}

	public IMoveItem getmIMoveItem() {
		return mIMoveItem;
	}

	public void setmIMoveItem(IMoveItem mIMoveItem) {
		this.mIMoveItem = mIMoveItem;
	}

	public int getI() {
		return i;
	}

	public void setI(int i) {
		this.i = i;
	}

	public int getJ() {
		return j;
	}

	public void setJ(int j) {
		this.j = j;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isBom() {
		return isBom;
	}

	public void setBom(boolean isBom) {
		this.isBom = isBom;
	}

	public boolean isThunder() {
		return isThunder;
	}

	public void setThunder(boolean isThunder) {
		this.isThunder = isThunder;
	}

	public boolean isEnd() {
		return isEnd;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public boolean isCheckBom() {
		return isCheckBom;
	}

	public void setCheckBom(boolean isCheckBom) {
		this.isCheckBom = isCheckBom;
	}

	public boolean isCheckThunder() {
		return isCheckThunder;
	}

	public void setCheckThunder(boolean isCheckThunder) {
		this.isCheckThunder = isCheckThunder;
	}

	public boolean isHorizontal() {
		return isHorizontal;
	}

	public void setHorizontal(boolean isHorizontal) {
		this.isHorizontal = isHorizontal;
	}

	public boolean isVertical() {
		return isVertical;
	}

	public void setVertical(boolean isVertical) {
		this.isVertical = isVertical;
	}
}
