/*
 * Builds the win dialog on BaseDialog: a title, a message image and a single menu button attached
 * to the background sprite. When showing completes it calls MyLibUtil.showAdMobFullBanner, and a
 * tap on the menu button sets isMenuClick and hides the dialog, after which hideCompleted releases
 * textures and finishes the game.
 */
package com.bravalix.jewel.epic.quest.dialog;

import admob.libs.MyLibUtil;

import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.base.BaseSprite;
import com.bravalix.jewel.epic.quest.myinterface.IButtonSprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class DialogWin extends BaseDialog implements IButtonSprite {

    ITextureRegion txt_ChienThang, txt_XinChucMung, btn_Menu;

    BaseSprite btn_Menu_SP;

    public DialogWin(PlayGame mMainGame) {
        super(mMainGame);
        isMenuClick = false;
    }

    @Override
    public void loadResource() {
        super.loadResource();

        txt_ChienThang = mMainGame.loadTextureRegion("Dialog/", "win.png",
                225, 47, mListBitmapTextureAtlas);

        txt_XinChucMung = mMainGame.loadTextureRegion("Dialog/",
                "txt_XinChucMung.png", 407, 270, mListBitmapTextureAtlas);

        btn_Menu = mMainGame.loadTextureRegion("Dialog/", "btnMenu.png", 313,
                96, mListBitmapTextureAtlas);
    }

    @Override
    public void addItem() {
        super.addItem();

        float pX, pY;
        pX = bg_SP.getWidth() / 2 - txt_ChienThang.getWidth() / 2;
        pY = 24;
        Sprite txt_ChienThang_SP = new Sprite(pX, pY, txt_ChienThang,
                mMainGame.getVertexBufferObjectManager());
        bg_SP.attachChild(txt_ChienThang_SP);

        pX = bg_SP.getWidth() / 2 - txt_XinChucMung.getWidth() / 2;
        pY = 155;
        Sprite mSpriteTxtXinChucMung = new Sprite(pX, pY, txt_XinChucMung,
                mMainGame.getVertexBufferObjectManager());
        bg_SP.attachChild(mSpriteTxtXinChucMung);

        pX = bg_SP.getWidth() / 2 - btn_Menu.getWidth() / 2;
        // The menu button sits 15 pixels below the message image; with the 270-pixel-high texture
        // at y 155 that puts it at y 440.
        pY = mSpriteTxtXinChucMung.getY() + mSpriteTxtXinChucMung.getHeight()
                + 15;
        btn_Menu_SP = new BaseSprite(pX, pY, btn_Menu,
                mMainGame.getVertexBufferObjectManager());
        bg_SP.attachChild(btn_Menu_SP);
        btn_Menu_SP.setmIButtonSprite(this);
        registerTouchArea(btn_Menu_SP);
    }

    @Override
    public void showCompleted() {
        super.showCompleted();

        MyLibUtil.showAdMobFullBanner();
    }

    @Override
    public void hideCompleted() {
        super.hideCompleted();

        // Hiding for any other reason leaves the textures loaded and the game running.
        if (isMenuClick) {
            unLoadResource();
            mMainGame.finish();
        }
    }

    @Override
    public void unLoadResource() {
        super.unLoadResource();

    }

    boolean isMenuClick = false;

    /**
     * Plays the click sound on touch-down, before it is known whether the touch becomes a click.
     */
    @Override
    public Sprite onDown(Sprite mSprite) {
        mMainGame.getmManagerSound().click_button();
        return null;
    }

    @Override
    public Sprite onUp(Sprite mSprite) {
        return null;
    }

    @Override
    public Sprite onMove(Sprite mSprite) {
        return null;
    }

    @Override
    public Sprite onClick(Sprite mSprite) {

        if (mSprite == btn_Menu_SP) {
            isMenuClick = true;
            hide();
        }
        return null;
    }

    @Override
    public Sprite onMoveOut(Sprite mSprite) {
        return null;
    }
}
