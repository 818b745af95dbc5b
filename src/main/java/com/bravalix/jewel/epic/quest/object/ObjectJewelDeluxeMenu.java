/*
 * Base holder that gives menu objects a shared public reference to the MenuGame.
 */
package com.bravalix.jewel.epic.quest.object;

import com.bravalix.jewel.epic.quest.MenuGame;

public class ObjectJewelDeluxeMenu {

    public MenuGame mMainGame;

    public ObjectJewelDeluxeMenu(MenuGame mMainGame) {
        this.mMainGame = mMainGame;
    }
}
