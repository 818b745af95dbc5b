/*
 * Holds the texture regions the play screen uses, created in one loadResource call through
 * PlayGame's loadTextureRegion and loadTiledTextureRegion helpers. Plain regions are loaded with
 * mListBitmapTextureAtlas and tiled ones with mListBuildableBitmapTextureAtlas. Other code reads
 * the regions through the getters. The constructor only caches the vertex buffer manager, so every
 * region field is null until loadResource runs; the setters let callers swap a region afterwards.
 */
package com.bravalix.jewel.epic.quest.play;

import com.bravalix.jewel.epic.quest.Config;
import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.object.ObjectJewelsDeluxe;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ManagerResourcePlay extends ObjectJewelsDeluxe
{
    VertexBufferObjectManager mVertexBufferObjectManager;
    /**
     * Passed to every loadTextureRegion call in loadResource.
     */
    ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
    /**
     * Passed to every loadTiledTextureRegion call; only the tiled regions go through this list.
     */
    ArrayList<BuildableBitmapTextureAtlas> mListBuildableBitmapTextureAtlas = new ArrayList<BuildableBitmapTextureAtlas>();

    //bang hieu ung
    TiledTextureRegion mEffectBomTTR;
    TiledTextureRegion mEffectThunderHTTR;
    TiledTextureRegion mEffectThunderVTTR;
    TiledTextureRegion mEffectCoinTTR;
    ITextureRegion mIconBangTTR;
    /**
     * Holds the coin image in time-attack and classic modes and the brick icon in every other
     * mode.
     */
    ITextureRegion mIconCoinTTR;
    ITextureRegion mButtonPauseTTR;
    ITextureRegion mButtonMoreTTR;
    ITextureRegion mSelectTTR;
    ITextureRegion mGlowCircle;
    ITextureRegion mEffect_brick;
    ITextureRegion mEffectLight;
    ITextureRegion mTextExcellent;
    ITextureRegion mTextGood;
    ITextureRegion mTextPerfect;
    ITextureRegion mTextNextLevel;
    /**
     * Tiled region from txt_number.png, split 10 by 1 in loadResource.
     */
    TiledTextureRegion mNumber;

    ITextureRegion mIconBomTTR;
    ITextureRegion mIconThunderTTR;

    public ManagerResourcePlay(PlayGame mMainGame) {
        super(mMainGame);
        mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();
    }

    /**
     * Loads all regions for one game mode. TYPE_GAME only decides which image fills mIconCoinTTR;
     * every other region is the same in all modes. Calling it again reassigns every region field.
     */
    public void loadResource(int TYPE_GAME) {
        //item
        mIconBomTTR = mMainGame.loadTextureRegion("Play/", "boom.png", 110, 110, mListBitmapTextureAtlas);
        mIconThunderTTR = mMainGame.loadTextureRegion("Play/", "thunder.png", 110, 110, mListBitmapTextureAtlas);
        mIconBangTTR = mMainGame.loadTextureRegion("Play/", "brick.png", 110, 110, mListBitmapTextureAtlas);
        mButtonPauseTTR = mMainGame.loadTextureRegion("Play/", "btnPause.png", 64, 65, mListBitmapTextureAtlas);
        mButtonMoreTTR = mMainGame.loadTextureRegion("Play/", "btnMore.png", 64, 65, mListBitmapTextureAtlas);
        mSelectTTR = mMainGame.loadTextureRegion("Effects/", "select.png", 100, 100, mListBitmapTextureAtlas);

        mGlowCircle = mMainGame.loadTextureRegion("Effects/", "glow_circle.png", 150, 150, mListBitmapTextureAtlas);
        mEffect_brick = mMainGame.loadTextureRegion("Effects/", "effect_brick.png", 47, 44, mListBitmapTextureAtlas);
        mEffectLight = mMainGame.loadTextureRegion("Effects/", "light.png", 313, 313, mListBitmapTextureAtlas);
        mTextExcellent = mMainGame.loadTextureRegion("Effects/", "txtExcellent.png", 667, 147, mListBitmapTextureAtlas);
        mTextGood = mMainGame.loadTextureRegion("Effects/", "txtGood.png", 667, 147, mListBitmapTextureAtlas);
        mTextPerfect = mMainGame.loadTextureRegion("Effects/", "txtPerfect.png", 667, 147, mListBitmapTextureAtlas);
        mTextNextLevel = mMainGame.loadTextureRegion("Play/", "txt_levelnext.png", 720, 264, mListBitmapTextureAtlas);
        // If the two counts are columns then rows, 460 by 64 split 10 by 1 gives ten frames of 46
        // by 64.
        mNumber = mMainGame.loadTiledTextureRegion("Play/", "txt_number.png", 460, 64, 10, 1, mListBuildableBitmapTextureAtlas);


        // time attack and classic collect coins, the others collect bricks
        if (TYPE_GAME == Config.TIMEATTACH || TYPE_GAME == Config.CLASSIC) {
            // Both branches request 78 by 86, so the region has the same requested size whichever
            // image is used.
            mIconCoinTTR = mMainGame.loadTextureRegion("Play/", "Coin.png", 78, 86, mListBitmapTextureAtlas);
        } else {
            mIconCoinTTR = mMainGame.loadTextureRegion("Play/", "iconBrick.png", 78, 86, mListBitmapTextureAtlas);
        }

        // Read as columns then rows, 1000 by 750 at 8 by 6 gives 48 frames of 125 by 125.
        mEffectBomTTR = mMainGame.loadTiledTextureRegion("Effects/", "effect_bom.png", 1000, 750, 8, 6, mListBuildableBitmapTextureAtlas);
        // Read the same way, 200 by 480 at 4 by 1 gives four frames of 50 by 480, and the vertical
        // sheet's 480 by 200 at 1 by 4 gives four frames of 480 by 50.
        mEffectThunderHTTR = mMainGame.loadTiledTextureRegion("Effects/", "effect_thunder_horizontal.png", 200, 480, 4, 1, mListBuildableBitmapTextureAtlas);
        mEffectThunderVTTR = mMainGame.loadTiledTextureRegion("Effects/", "effect_thunder_vertical.png", 480, 200, 1, 4, mListBuildableBitmapTextureAtlas);

        // Under the same reading, 8 by 8 over 256 by 256 gives 64 frames of 32 by 32.
        mEffectCoinTTR = mMainGame.loadTiledTextureRegion("Effects/", "effect_coin.png", 256, 256, 8, 8, mListBuildableBitmapTextureAtlas);
    }


    /**
     * Returns null before loadResource has run, and the same holds for every getter below.
     */
    public ITextureRegion getmIconBomTTR() {
        return mIconBomTTR;
    }

    /**
     * Replaces the region outright; nothing else in this class keeps the old one.
     */
    public void setmIconBomTTR(ITextureRegion mIconBomTTR) {
        this.mIconBomTTR = mIconBomTTR;
    }

    public ITextureRegion getmIconThunderTTR() {
        return mIconThunderTTR;
    }

    public void setmIconThunderTTR(ITextureRegion mIconThunderTTR) {
        this.mIconThunderTTR = mIconThunderTTR;
    }

    public TiledTextureRegion getmEffectBomTTR() {
        return mEffectBomTTR;
    }

    public void setmEffectBomTTR(TiledTextureRegion mEffectBomTTR) {
        this.mEffectBomTTR = mEffectBomTTR;
    }

    /**
     * Horizontal thunder effect, whose sheet is split 4 by 1, while the vertical one is split 1 by
     * 4.
     */
    public TiledTextureRegion getmEffectThunderHTTR() {
        return mEffectThunderHTTR;
    }

    public void setmEffectThunderHTTR(TiledTextureRegion mEffectThunderHTTR) {
        this.mEffectThunderHTTR = mEffectThunderHTTR;
    }

    public TiledTextureRegion getmEffectThunderVTTR() {
        return mEffectThunderVTTR;
    }

    public void setmEffectThunderVTTR(TiledTextureRegion mEffectThunderVTTR) {
        this.mEffectThunderVTTR = mEffectThunderVTTR;
    }

    /**
     * In modes other than time attack and classic, this returns the brick icon despite the
     * getter's name.
     */
    public ITextureRegion getmIconCoinTTR() {
        return mIconCoinTTR;
    }

    public void setmIconCoinTTR(ITextureRegion mIconCoinTTR) {
        this.mIconCoinTTR = mIconCoinTTR;
    }

    public ITextureRegion getmIconBangTTR() {
        return mIconBangTTR;
    }

    public void setmIconBangTTR(ITextureRegion mIconBangTTR) {
        this.mIconBangTTR = mIconBangTTR;
    }

    public ITextureRegion getmButtonPauseTTR() {
        return mButtonPauseTTR;
    }

    public void setmButtonPauseTTR(ITextureRegion mButtonPauseTTR) {
        this.mButtonPauseTTR = mButtonPauseTTR;
    }

    public ITextureRegion getmButtonMoreTTR() {
        return mButtonMoreTTR;
    }

    public void setmButtonMoreTTR(ITextureRegion mButtonMoreTTR) {
        this.mButtonMoreTTR = mButtonMoreTTR;
    }

    /**
     * Tiled coin effect, with 64 frames under the columns-then-rows reading of its load call.
     */
    public TiledTextureRegion getmEffectCoinTTR() {
        return mEffectCoinTTR;
    }

    public void setmEffectCoinTTR(TiledTextureRegion mEffectCoinTTR) {
        this.mEffectCoinTTR = mEffectCoinTTR;
    }

    public ITextureRegion getmSelectTTR() {
        return mSelectTTR;
    }

    public void setmSelectTTR(ITextureRegion mSelectTTR) {
        this.mSelectTTR = mSelectTTR;
    }

    public ITextureRegion getmGlowCircle() {
        return mGlowCircle;
    }

    public void setmGlowCircle(ITextureRegion mGlowCircle) {
        this.mGlowCircle = mGlowCircle;
    }

    public ITextureRegion getmEffect_brick() {
        return mEffect_brick;
    }

    public void setmEffect_brick(ITextureRegion mEffect_brick) {
        this.mEffect_brick = mEffect_brick;
    }

    public ITextureRegion getmEffectLight() {
        return mEffectLight;
    }

    public void setmEffectLight(ITextureRegion mEffectLight) {
        this.mEffectLight = mEffectLight;
    }

    public ITextureRegion getmTextExcellent() {
        return mTextExcellent;
    }

    public void setmTextExcellent(ITextureRegion mTextExcellent) {
        this.mTextExcellent = mTextExcellent;
    }

    public ITextureRegion getmTextGood() {
        return mTextGood;
    }

    public void setmTextGood(ITextureRegion mTextGood) {
        this.mTextGood = mTextGood;
    }

    public ITextureRegion getmTextPerfect() {
        return mTextPerfect;
    }

    public void setmTextPerfect(ITextureRegion mTextPerfect) {
        this.mTextPerfect = mTextPerfect;
    }

    public ITextureRegion getmTextNextLevel() {
        return mTextNextLevel;
    }

    public void setmTextNextLevel(ITextureRegion mTextNextLevel) {
        this.mTextNextLevel = mTextNextLevel;
    }

    /**
     * Tiled sheet from txt_number.png, with the 10 by 1 split set in loadResource.
     */
    public TiledTextureRegion getmNumber() {
        return mNumber;
    }

    public void setmNumber(TiledTextureRegion mNumber) {
        this.mNumber = mNumber;
    }
}
