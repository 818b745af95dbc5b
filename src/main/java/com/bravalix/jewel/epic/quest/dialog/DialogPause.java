/*
 * Builds the in-game pause dialog on BaseDialog: loadResource loads the title, three button
 * textures and two two-frame toggle textures, and addItem attaches their sprites to the background
 * sprite and registers them for touch. A tap on resume, new game or menu sets one flag and calls
 * hide; when hiding completes, hideCompleted reads that flag to resume, restart the level or
 * finish the game, releasing textures along the way. The sound and music toggles act at once
 * through the game's sound manager, showing frame 0 when on and frame 1 when off.
 */
package com.bravalix.jewel.epic.quest.dialog;

import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.base.BaseAnimatedSprite;
import com.bravalix.jewel.epic.quest.base.BaseSprite;
import com.bravalix.jewel.epic.quest.myinterface.IButtonAnimatedSprite;
import com.bravalix.jewel.epic.quest.myinterface.IButtonSprite;

import java.util.ArrayList;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class DialogPause extends BaseDialog implements IButtonSprite,
        IButtonAnimatedSprite {

    ITextureRegion titlePause;
    ITextureRegion btnResume, btnNewGame, btn_Menu;
    TiledTextureRegion sound, music;

    BaseSprite btnResume_SP, btnNewGame_SP, btn_Menu_SP;
    BaseAnimatedSprite btnSound_SP, btnMusic_SP;

    /**
     * Holds the atlases for the tiled toggle textures, which unLoadResource unloads separately
     * from the base class's list.
     */
    ArrayList<BuildableBitmapTextureAtlas> mListBuildableBitmapTextureAtlas;

    public DialogPause(PlayGame mMainGame) {
        super(mMainGame);
        isTiepTucClick = false;
        isChoiMoiClick = false;
        isMenuClick = false;
    }

    @Override
    public void loadResource() {
        super.loadResource();

        mListBuildableBitmapTextureAtlas = new ArrayList<BuildableBitmapTextureAtlas>();

        titlePause = mMainGame.loadTextureRegion("Dialog/", "pause.png", 145,
                46, mListBitmapTextureAtlas);

        btnResume = mMainGame.loadTextureRegion("Dialog/", "btnResume.png",
                313, 96, mListBitmapTextureAtlas);

        btn_Menu = mMainGame.loadTextureRegion("Dialog/", "btnMenu.png", 313,
                96, mListBitmapTextureAtlas);

        btnNewGame = mMainGame.loadTextureRegion("Dialog/", "btnNewGame.png",
                313, 96, mListBitmapTextureAtlas);

        // Each toggle image is split into 2 columns by 1 row, giving an on frame (0) and an off
        // frame (1).
        sound = mMainGame.loadTiledTextureRegion("Dialog/", "btnSound.png",
                246, 122, 2, 1, mListBuildableBitmapTextureAtlas);
        music = mMainGame.loadTiledTextureRegion("Dialog/", "btnMusic.png",
                246, 122, 2, 1, mListBuildableBitmapTextureAtlas);
    }

    @Override
    public void addItem() {
        super.addItem();

        float pX, pY, DISTANCE_BUTTON, HEIGHT_BUTTON;
        pX = bg_SP.getWidth() / 2 - titlePause.getWidth() / 2;
        pY = 24;
        Sprite txtPause_SP = new Sprite(pX, pY, titlePause,
                mMainGame.getVertexBufferObjectManager());
        bg_SP.attachChild(txtPause_SP);

        DISTANCE_BUTTON = 20;
        // Buttons share one height, so each button's y is the previous y plus that height plus 20:
        // with 96-pixel-high textures, resume, new game and menu sit at 155, 271 and 387.
        HEIGHT_BUTTON = btnNewGame.getHeight();

        pX = bg_SP.getWidth() / 2 - btnNewGame.getWidth() / 2;
        pY = 155;
        btnResume_SP = new BaseSprite(pX, pY, btnResume,
                mMainGame.getVertexBufferObjectManager());
        bg_SP.attachChild(btnResume_SP);
        btnResume_SP.setmIButtonSprite(this);
        registerTouchArea(btnResume_SP);

        pY = btnResume_SP.getY() + HEIGHT_BUTTON + DISTANCE_BUTTON;
        btnNewGame_SP = new BaseSprite(pX, pY, btnNewGame,
                mMainGame.getVertexBufferObjectManager());
        bg_SP.attachChild(btnNewGame_SP);
        btnNewGame_SP.setmIButtonSprite(this);
        registerTouchArea(btnNewGame_SP);

        pY = btnNewGame_SP.getY() + HEIGHT_BUTTON + DISTANCE_BUTTON;
        btn_Menu_SP = new BaseSprite(pX, pY, btn_Menu,
                mMainGame.getVertexBufferObjectManager());
        bg_SP.attachChild(btn_Menu_SP);
        btn_Menu_SP.setmIButtonSprite(this);
        registerTouchArea(btn_Menu_SP);

        // Music and sound sit at the same y, mirrored about the background's center with a
        // 40-pixel gap from the center to each.
        pX = bg_SP.getWidth() / 2 - music.getWidth() - 40;
        pY = 503;
        btnMusic_SP = new BaseAnimatedSprite(pX, pY, music,
                mMainGame.getVertexBufferObjectManager());
        bg_SP.attachChild(btnMusic_SP);
        btnMusic_SP.setmIButtonAnimatedSprite(this);
        registerTouchArea(btnMusic_SP);
        // Passing false only syncs the shown frame to the current setting without changing it.
        changeStatusMusic(btnMusic_SP, false);

        pX = bg_SP.getWidth() / 2 + 40;
        btnSound_SP = new BaseAnimatedSprite(pX, pY, sound,
                mMainGame.getVertexBufferObjectManager());
        bg_SP.attachChild(btnSound_SP);
        btnSound_SP.setmIButtonAnimatedSprite(this);
        registerTouchArea(btnSound_SP);
        changeStatusSound(btnSound_SP, false);
    }

    @Override
    public void showCompleted() {
        super.showCompleted();
    }

    @Override
    public void hideCompleted() {
        super.hideCompleted();

        // Only one flag can be set, since onClick ignores taps once any is true. Resume calls
        // closeDialogPause before unloading; menu and new game unload first and then finish the
        // game or reset the level.
        if (isTiepTucClick) {
            mMainGame.closeDialogPause();
            unLoadResource();
        } else if (isMenuClick) {
            unLoadResource();
            mMainGame.finish();
        } else if (isChoiMoiClick) {
            unLoadResource();
            mMainGame.resetLevel();
        }
    }

    @Override
    public void unLoadResource() {
        super.unLoadResource();
        // Clearing the list after unloading means a repeat call finds nothing left to unload here.
        for (BuildableBitmapTextureAtlas mAtlas : mListBuildableBitmapTextureAtlas) {
            mAtlas.unload();
        }
        mListBuildableBitmapTextureAtlas.clear();
    }

    boolean isTiepTucClick = false, isChoiMoiClick = false,
            isMenuClick = false;

    @Override
    public Sprite onDown(Sprite mSprite) {
        // Every button press plays the click sound on touch-down, before it is known whether the
        // touch becomes a click.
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
        // Once a button is chosen, taps while the dialog slides out are ignored.
        if (isTiepTucClick || isChoiMoiClick || isMenuClick) {
            return null;
        }
        if (mSprite == btnResume_SP) {
            isTiepTucClick = true;
            hide();
        } else if (mSprite == btnNewGame_SP) {
            isChoiMoiClick = true;
            hide();
        } else if (mSprite == btn_Menu_SP) {
            isMenuClick = true;
            hide();
        }

        return null;
    }

    @Override
    public Sprite onMoveOut(Sprite mSprite) {
        return null;
    }

    @Override
    public AnimatedSprite onDown(AnimatedSprite mAnimatedSprite) {
        mMainGame.getmManagerSound().click_button();
        return null;
    }

    @Override
    public AnimatedSprite onUp(AnimatedSprite mAnimatedSprite) {
        return null;
    }

    @Override
    public AnimatedSprite onMove(AnimatedSprite mAnimatedSprite) {

        return null;
    }

    @Override
    public AnimatedSprite onClick(AnimatedSprite mAnimatedSprite) {

        if (mAnimatedSprite == btnSound_SP) {
            changeStatusSound(btnSound_SP, true);
        } else if (mAnimatedSprite == btnMusic_SP) {
            changeStatusMusic(btnMusic_SP, true);
        }

        return null;
    }

    @Override
    public AnimatedSprite onMoveOut(AnimatedSprite mAnimatedSprite) {
        return null;
    }

    /**
     * With isClick true, flips the sound setting and shows the frame for the new value; with
     * false, only shows the frame for the current value. Example: sound on and tapped gives frame
     * 1 and sound set off.
     */
    public void changeStatusSound(AnimatedSprite mAnimatedSprite, boolean isClick) {
        if (isClick) {
            if (mMainGame.getmManagerSound().getSound()) {
                mAnimatedSprite.setCurrentTileIndex(1);
                mMainGame.getmManagerSound().setSound(false);
            } else {
                mAnimatedSprite.setCurrentTileIndex(0);
                mMainGame.getmManagerSound().setSound(true);
            }
        } else {
            if (mMainGame.getmManagerSound().getSound())
                mAnimatedSprite.setCurrentTileIndex(0);
            else
                mAnimatedSprite.setCurrentTileIndex(1);
        }
    }

    public void changeStatusMusic(AnimatedSprite mAnimatedSprite, boolean isClick) {
        if (isClick) {
            if (mMainGame.getmManagerSound().getMusic()) {
                mAnimatedSprite.setCurrentTileIndex(1);
                mMainGame.getmManagerSound().setMusic(false);
                // Music also stops or starts playback at once, while the sound toggle only stores
                // the setting.
                mMainGame.getmManagerSound().music_Stop();
            } else {
                mAnimatedSprite.setCurrentTileIndex(0);
                mMainGame.getmManagerSound().setMusic(true);
                mMainGame.getmManagerSound().music_Play();
            }
        } else {
            if (mMainGame.getmManagerSound().getMusic())
                mAnimatedSprite.setCurrentTileIndex(0);
            else
                mAnimatedSprite.setCurrentTileIndex(1);
        }
    }

}
