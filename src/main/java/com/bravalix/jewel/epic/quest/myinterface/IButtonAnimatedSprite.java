/*
 * Callback contract for an animated sprite used as a button: each touch phase hands the sprite to
 * the implementer, which returns an AnimatedSprite.
 */
package com.bravalix.jewel.epic.quest.myinterface;

import org.andengine.entity.sprite.AnimatedSprite;

public interface IButtonAnimatedSprite {

	public abstract AnimatedSprite onUp(AnimatedSprite sprite);

	public abstract AnimatedSprite onMoveOut(AnimatedSprite sprite);

	public abstract AnimatedSprite onDown(AnimatedSprite sprite);

	public abstract AnimatedSprite onClick(AnimatedSprite sprite);

	public abstract AnimatedSprite onMove(AnimatedSprite sprite);
}
