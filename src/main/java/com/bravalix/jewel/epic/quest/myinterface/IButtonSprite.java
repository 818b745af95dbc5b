/*
 * The same button callbacks as the animated variant but for a plain Sprite; each touch phase
 * returns a Sprite.
 */
package com.bravalix.jewel.epic.quest.myinterface;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {

	public abstract Sprite onUp(Sprite sprite);
	public abstract Sprite onMoveOut(Sprite sprite);
	public abstract Sprite onDown(Sprite sprite);
	public abstract Sprite onClick(Sprite sprite);
	public abstract Sprite onMove(Sprite sprite);
}
