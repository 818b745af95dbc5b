/*
 * Builds the play screen's static backdrop in its constructor. A full-screen menu image becomes
 * the scene background, a top strip is attached above the board, and a board image is centred on
 * screen. The board's top edge, offset by 10, is published through Config.YStart for later layout.
 */
package com.bravalix.jewel.epic.quest.play;

import com.baselib.myconfig.ConfigScreen;
import com.bravalix.jewel.epic.quest.Config;
import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.object.ObjectJewelsDeluxe;

import java.util.ArrayList;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Background extends ObjectJewelsDeluxe {
    VertexBufferObjectManager mVertexBufferObjectManager;
    ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

    public Background(PlayGame mMainGame) {
        super(mMainGame);
        mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();
        float pX, pY;
        //load resource
        ITextureRegion mBgTTR = mMainGame.loadTextureRegion("Menu/", "bgMenu.png", 720, 1280, mListBitmapTextureAtlas);
        Sprite mSpriteBg = new Sprite(0, 0, mBgTTR, mVertexBufferObjectManager);
        mMainGame.getMainScene().setBackground(new SpriteBackground(mSpriteBg));

        ITextureRegion mBgTopTTR = mMainGame.loadTextureRegion("Play/", "bgTop.png", 720, 196, mListBitmapTextureAtlas);
        Sprite bgTop = new Sprite(0, 0, mBgTopTTR, mVertexBufferObjectManager);
        // Z-index 3 only affects draw order once the scene's children are sorted, and it places
        // the strip above children with lower indices.
        bgTop.setZIndex(3);
        mMainGame.getMainScene().attachChild(bgTop);

        ITextureRegion mBgPlayTTR = mMainGame.loadTextureRegion("Play/", "bgJewel.png", 700, 700, mListBitmapTextureAtlas);
        // Centres the board: for example, a 720-wide screen and a 700-wide region give pX = 360 -
        // 350 = 10.
        pX = ConfigScreen.SCREENWIDTH / 2 - mBgPlayTTR.getWidth() / 2;
        pY = ConfigScreen.SCREENHEIGHT / 2 - mBgPlayTTR.getHeight() / 2;
        Sprite mSpriteBgPlay = new Sprite(pX, pY, mBgPlayTTR, mVertexBufferObjectManager);
        mMainGame.getMainScene().attachChild(mSpriteBgPlay);

        // This is a static value, so code that reads Config.YStart sees the board top plus 10 only
        // after this constructor has run.
        Config.YStart = pY + 10;
    }
}
