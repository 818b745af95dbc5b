// Stand-in for the AndEngine GLES2 engine: a plain replacement that draws nothing, not the real engine.
package org.andengine.opengl.texture.region;

/** A region of columns x rows equal tiles; its width and height are those of one tile. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileColumns, mTileRows;

	public TiledTextureRegion(String pAssetPath, float pWidth, float pHeight,
			int pTileColumns, int pTileRows) {
		super(pAssetPath, pWidth, pHeight);
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	@Override
	public float getWidth() {
		return mWidth / mTileColumns;
	}

	@Override
	public float getHeight() {
		return mHeight / mTileRows;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mAssetPath, mWidth, mHeight, mTileColumns, mTileRows);
	}
}
