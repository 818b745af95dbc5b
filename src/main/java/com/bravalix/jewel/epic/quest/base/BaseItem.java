/*
 * Displays a texture sprite with its quantity written as text centered on it, and keeps an integer
 * kind value alongside the quantity.
 */
package com.bravalix.jewel.epic.quest.base;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseItem extends Sprite {

	int mMauKimCuong, mSoLuong;
	Font mFont;
	VertexBufferObjectManager pVertexBufferObjectManager;

	/**
	 * Stores the font and the manager before calling addSoLuong, because that method reads both to
	 * build the label.
	 */
	public BaseItem(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, Font mFont,
			int mMauKimCuong, int mSoLuong) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.mFont = mFont;
		this.mMauKimCuong = mMauKimCuong;
		this.mSoLuong = mSoLuong;
		this.pVertexBufferObjectManager = pVertexBufferObjectManager;
		addSoLuong();
	}

	/**
	 * Attaches the label first, then centers it using the sprite and text sizes. The text is built
	 * once, from the count held at that moment.
	 */
	public void addSoLuong() {
		Text mText = new Text(0, 0, mFont, "" + mSoLuong,
				pVertexBufferObjectManager);
		attachChild(mText);
		float pX = getWidth()/2 - mText.getWidth()/2;
		float pY = getHeight()/2 - mText.getHeight()/2;
		mText.setPosition(pX, pY);
	}

	public int getmMauKimCuong() {
		return mMauKimCuong;
	}

	public void setmMauKimCuong(int mMauKimCuong) {
		this.mMauKimCuong = mMauKimCuong;
	}

	public int getmSoLuong() {
		return mSoLuong;
	}

	public void setmSoLuong(int mSoLuong) {
		this.mSoLuong = mSoLuong;
	}
}
