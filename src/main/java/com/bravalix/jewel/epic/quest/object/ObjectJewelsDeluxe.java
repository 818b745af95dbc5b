/*
 * Base class that gives play-screen objects a public PlayGame reference, set once at construction.
 */
package com.bravalix.jewel.epic.quest.object;

import com.bravalix.jewel.epic.quest.PlayGame;

public class ObjectJewelsDeluxe {

	public PlayGame mMainGame;

	public ObjectJewelsDeluxe(PlayGame mMainGame)
	{
		this.mMainGame=mMainGame;
	}

}
