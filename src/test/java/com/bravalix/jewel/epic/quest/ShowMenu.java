/*
 * Prints each visible sprite and text of the menu screen with its absolute position. It walks the
 * background sprite, then the scene, then the HUD, and finally reports whether the banner ad is
 * shown.
 */
package com.bravalix.jewel.epic.quest;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as the launcher does and prints what the menu screen holds, in drawing order.
 * Not a test: run it alone with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowMenu {

	@Test
	public void start() {
		// startMenu idles four seconds, so the menu is built before anything is printed.
		MenuGame menu = Screen.startMenu();
		System.out.println("Menu screen, 720 x 1280, in drawing order:");
		print(((SpriteBackground) menu.mainScene.getBackground()).getSprite(), 0, 0, "background ");
		print(menu.mainScene, 0, 0, "");
		print(menu.getmCamera().getHUD(), 0, 0, "HUD ");
		System.out.println("banner ad: " + (menu.getAdView().isShown() ? "shown" : "hidden"));
	}

	private static void print(IEntity entity, float parentX, float parentY, String prefix) {
		// Offsets add up from the root down, so x and y are screen coordinates.
		float x = parentX + entity.getX(), y = parentY + entity.getY();
		// An entity counts only when its box overlaps the 720 x 1280 screen, even if just partly.
		boolean onScreen = x < 720 && y < 1280 && x + entity.getWidth() > 0 && y + entity.getHeight() > 0;
		if (entity.getAlpha() > 0 && onScreen) {
			if (entity instanceof Sprite) {
				String tile = entity instanceof AnimatedSprite
						? " tile " + ((AnimatedSprite) entity).getCurrentTileIndex() : "";
				System.out.printf("%ssprite %s%s at (%.0f, %.0f)%n", prefix,
						((Sprite) entity).getTextureRegion().getAssetPath(), tile, x, y);
			} else if (entity instanceof Text) {
				System.out.printf("%stext \"%s\" at (%.0f, %.0f)%n", prefix, ((Text) entity).getText(), x, y);
			}
		}
		// Children are walked even when their parent was skipped, so a hidden or off-screen parent
		// can still have printed children.
		if (entity instanceof Entity) {
			for (IEntity child : ((Entity) entity).getChildren()) {
				print(child, x, y, prefix);
			}
		}
	}
}
