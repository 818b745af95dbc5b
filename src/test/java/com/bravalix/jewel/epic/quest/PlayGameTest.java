package com.bravalix.jewel.epic.quest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import com.bravalix.jewel.epic.quest.database.Database;
import com.bravalix.jewel.epic.quest.dialog.*;
import com.bravalix.jewel.epic.quest.play.Item;

import java.util.*;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayGameTest {

	private static Sprite find(List<?> list, String name) {
		for (Object o : list) {
			if (o instanceof Sprite && ((Sprite) o).getTextureRegion().getAssetPath().endsWith(name + ".png")) {
				return (Sprite) o;
			}
		}
		throw new AssertionError("no " + name);
	}

	private static List<String> names(BaseDialog d) {
		List<String> l = new ArrayList<>();
		for (Object o : d.getTouchAreas()) {
			l.add(((Sprite) o).getTextureRegion().getAssetPath());
		}
		return l;
	}

	private static BaseDialog shown(PlayGame p) throws InterruptedException {
		for (int k = 0; k < 500; k++) {
			Object h = p.getmCamera().getHUD();
			if (h instanceof BaseDialog && ((BaseDialog) h).isShow()) {
				return (BaseDialog) h;
			}
			Thread.sleep(10);
			Screen.idle(0.02);
		}
		throw new AssertionError("no dialog shown; HUD " + p.getmCamera().getHUD());
	}

	private static BaseDialog press(PlayGame p, String button) throws InterruptedException {
		BaseDialog d = shown(p);
		Screen.tap(p, find(d.getTouchAreas(), button));
		Screen.idle(1.5);
		return d;
	}

	private static List<Item> items(PlayGame p, boolean bricks) {
		List<Item> l = new ArrayList<>();
		for (Object layer : p.getMainScene().getChildren()) {
			for (Object o : ((Entity) layer).getChildren()) {
				if (o instanceof Item && ((Item) o).getId() < 0 == bricks) {
					l.add((Item) o);
				}
			}
		}
		return l;
	}

	private static Item[][] grid(PlayGame p) {
		Item[][] g = new Item[10][10];
		for (Item t : items(p, false)) {
			g[t.getI()][t.getJ()] = t;
		}
		return g;
	}

	private static void calm(PlayGame p) {
		for (Item t : items(p, false)) {
			t.setId((t.getI() + 2 * t.getJ()) % 6);
		}
	}

	private static PlayGame start(int type, int level) {
		PlayGame p = Screen.launchPlay(type, level);
		Screen.idle(2);
		calm(p);
		Screen.idle(3);
		Screen.settle();
		return p;
	}

	private static float left(PlayGame p) {
		List<?> c = p.getMainScene().getChildren();
		return DefineLevel.timeAttach[p.level - 1] * find(c, "progessbarCenter").getWidth() / find(c, "progessbarBg").getWidth();
	}

	/** Reaching the classic target saves progress and shows Next, Play again, Menu; Next starts the next level. */
	@Test
	public void classicTargetCompletesLevel() throws Exception {
		PlayGame p = start(0, 0);
		assertEquals(1, p.level);
		p.setTextCoin(p.coinTarger);
		BaseDialog d = shown(p);
		assertTrue(d instanceof DialogComplete);
		assertEquals(0, items(p, false).get(0).getScaleX(), 0);
		assertEquals(Arrays.asList("Dialog/btnNext.png", "Dialog/btnPlayAgain.png", "Dialog/btnMenu.png"), names(d));
		assertEquals(2, Screen.prefs().getInt("KeyLevelClassic", 0));
		assertEquals(0, Screen.prefs().getInt("KeyCoinClassic", -1));
		press(p, "btnNext");
		assertSame(p.getmHud(), p.getmCamera().getHUD());
		assertEquals(2, p.level);
		assertEquals(0, p.coinCurrent);
		assertEquals(DefineLevel.numberCoinLevelClassic[1], p.coinTarger);
	}

	/** Rule: coins after the target open one completion dialog; a second tap as it slides out does nothing. */
	@Test
	public void classicCompletesOnce() throws Exception {
		PlayGame p = start(0, 0);
		p.setTextCoin(p.coinTarger);
		Screen.idle(0.3);
		p.setTextCoin(10);
		for (int k = 0; k < 300 && p.mDialogComplete == null; k++) {
			Screen.idle(0.02);
		}
		DialogComplete first = p.mDialogComplete;
		assertSame(first, shown(p));
		Sprite next = find(first.getTouchAreas(), "btnNext");
		Screen.tap(p, next);
		Screen.tap(p, next);
		Screen.idle(1.5);
		assertEquals(2, p.level);
	}

	/** After level 50 the win dialog shows instead and the level stays 50. */
	@Test
	public void classicLastLevelWins() throws Exception {
		Screen.prefs().edit().putInt("KeyLevelClassic", 50).commit();
		PlayGame p = start(0, 0);
		p.setTextCoin(p.coinTarger);
		assertTrue(shown(p) instanceof DialogWin);
		assertEquals(50, Screen.prefs().getInt("KeyLevelClassic", 0));
	}

	/** Rule: Menu on the completion dialog keeps the next level's coins at 0; Menu from the pause opened as the target is reached keeps the coins reached. */
	@Test
	public void classicCompleteThenMenu() throws Exception {
		PlayGame p = start(0, 0);
		p.setTextCoin(p.coinTarger);
		press(p, "btnMenu");
		assertEquals(MenuGame.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
		assertEquals(2, Screen.prefs().getInt("KeyLevelClassic", 0));
		assertEquals(0, Screen.prefs().getInt("KeyCoinClassic", -1));
		p = start(0, 0);
		p.setTextCoin(p.coinTarger);
		p.onBackPressed();
		assertTrue(press(p, "btnMenu") instanceof DialogPause);
		assertEquals(2, Screen.prefs().getInt("KeyLevelClassic", 0));
		assertEquals(p.coinTarger, Screen.prefs().getInt("KeyCoinClassic", -1));
	}

	/** The bar runs down; reaching the target in time saves stars by time and opens the next row. */
	@Test
	public void timeAttackTargetInTime() throws Exception {
		PlayGame p = start(1, 1);
		float t = left(p);
		Screen.idle(1);
		assertEquals(t - 1, left(p), 0.05);
		p.setTextCoin(p.coinTarger);
		assertTrue(shown(p) instanceof DialogComplete);
		Database db = Screen.openDatabase();
		assertEquals(3, db.getDataItemLevelByLevel(1).getStar());
		assertEquals(1, db.getDataItemLevelByLevel(2).getLock());
	}

	/** Time out (across a stalled frame) opens Game over once; More games opens the developer's list; Play again resets. */
	@Test
	public void timeAttackRunsOut() throws Exception {
		PlayGame p = start(1, 1);
		p.setTextCoin(50);
		Screen.idle(left(p) - 0.5);
		SystemClock.sleep(1000);
		BaseDialog d = shown(p);
		assertTrue(d instanceof DialogGameOver);
		Screen.idle(3);
		assertSame(d, p.getmCamera().getHUD());
		assertEquals(Arrays.asList("Dialog/btnPlayAgain.png", "Dialog/btnMoreGame.png", "Dialog/btnMenu.png"), names(d));
		Screen.tap(p, find(d.getTouchAreas(), "btnMoreGame"));
		Intent more = shadowOf(p).getNextStartedActivity();
		List<Item> old = items(p, false);
		press(p, "btnPlayAgain");
		calm(p);
		assertSame(p.getmHud(), p.getmCamera().getHUD());
		assertEquals(1, p.level);
		assertEquals(0, p.coinCurrent);
		assertTrue(Collections.disjoint(old, items(p, false)));
		Screen.idle(4);
		float t = left(p);
		Screen.idle(1);
		assertEquals(t - 1, left(p), 0.05);
		assertTrue(more.getDataString().startsWith("market://search?q=pub:"));
	}

	/** Completing level 28, the last, shows the win dialog with its stars saved. */
	@Test
	public void timeAttackLastLevelWins() throws Exception {
		Screen.openDatabase().updateItemLevel(new com.bravalix.jewel.epic.quest.database.DataItemLevel(28, 0, 1));
		PlayGame p = start(1, 28);
		p.setTextCoin(p.coinTarger);
		assertTrue(shown(p) instanceof DialogWin);
		assertEquals(3, Screen.openDatabase().getDataItemLevelByLevel(28).getStar());
	}

	/** Rule: a slower finish keeps the higher stars stored. */
	@Test
	public void timeAttackStarsOnlyRise() throws Exception {
		Screen.openDatabase().updateItemLevel(new com.bravalix.jewel.epic.quest.database.DataItemLevel(1, 3, 1));
		PlayGame p = start(1, 1);
		Screen.idle(DefineLevel.timeAttach[0] / 2);
		p.setTextCoin(p.coinTarger);
		shown(p);
		assertEquals(3, Screen.openDatabase().getDataItemLevelByLevel(1).getStar());
		assertEquals(1, Screen.openDatabase().getDataItemLevelByLevel(2).getLock());
	}

	private static void clearOver(PlayGame p, int i, int j) {
		Item[][] g = grid(p);
		int a = (2 * j + 1) % 6;
		for (int r = Math.min(i, 4); r < 6; r++) {
			g[r][j].setId(a);
		}
		g[6][j + 1].setId(a);
		float x = Screen.screenX(g[6][j]) + 34, y = Screen.screenY(g[6][j]) + 34;
		Screen.swipe(p, x + 68, y, x, y);
		for (int k = 0; k < 100 && !Item.isTouchItem && !p.isCompleteLevel; k++) {
			Screen.idle(0.1);
		}
	}

	/** Bricks lie under the board as the map says; a clear over one removes it (+1); clearing all completes and saves the level. */
	@Test
	public void newModeBricks() throws Exception {
		PlayGame p = start(2, 1);
		List<Item> bricks = items(p, true);
		assertEquals(DefineLevel.getTotalSquare(0), bricks.size());
		for (Item b : bricks) {
			assertEquals(1, DefineLevel.getMT(1)[b.getI()][b.getJ()]);
		}
		for (int n = 0; n < 5 && !p.isCompleteLevel; n++) {
			Item b = items(p, true).get(0);
			clearOver(p, b.getI(), b.getJ());
			assertNull(b.getParent());
			assertEquals(bricks.size() - items(p, true).size(), p.coinCurrent);
		}
		assertTrue(shown(p) instanceof DialogComplete);
		assertEquals(2, Screen.prefs().getInt("KeyLevelNewMode", 0));
	}

	/** Completing level 20, the last of new mode, shows the win dialog and keeps the level. */
	@Test
	public void newModeLastLevelWins() throws Exception {
		Screen.prefs().edit().putInt("KeyLevelNewMode", 20).commit();
		PlayGame p = start(2, 0);
		p.setTextCoin(p.coinTarger);
		assertTrue(shown(p) instanceof DialogWin);
		assertEquals(20, Screen.prefs().getInt("KeyLevelNewMode", 0));
	}

	/** The pause button freezes play under the pause dialog; its toggles flip the settings; Resume goes on. */
	@Test
	public void pauseButton() throws Exception {
		PlayGame p = start(0, 0);
		Screen.tap(p, find(p.getMainScene().getTouchAreas(), "btnPause"));
		BaseDialog d = shown(p);
		assertTrue(d instanceof DialogPause && p.getMainScene().isIgnoreUpdate());
		Sprite sound = find(d.getTouchAreas(), "btnSound");
		Screen.tap(p, sound);
		Screen.tap(p, find(d.getTouchAreas(), "btnMusic"));
		assertFalse(Screen.prefs().getBoolean("sound", true) || Screen.prefs().getBoolean("music", true));
		assertEquals(1, ((AnimatedSprite) sound).getCurrentTileIndex());
		press(p, "btnResume");
		assertSame(p.getmHud(), p.getmCamera().getHUD());
		assertFalse(p.getMainScene().isIgnoreUpdate());
	}

	/** Rule: back opens the pause too; New game restarts the level with the saved coins and a fresh board; Menu saves the coins and leaves. */
	@Test
	public void pauseNewGameAndMenu() throws Exception {
		Screen.prefs().edit().putInt("KeyCoinClassic", 20).commit();
		PlayGame p = start(0, 0);
		p.setTextCoin(50);
		List<Item> old = items(p, false);
		p.onBackPressed();
		press(p, "btnNewGame");
		calm(p);
		assertEquals(20, p.coinCurrent);
		assertTrue(Collections.disjoint(old, items(p, false)));
		Screen.idle(4);
		p.setTextCoin(5);
		p.onBackPressed();
		press(p, "btnMenu");
		assertEquals(25, Screen.prefs().getInt("KeyCoinClassic", 0));
		assertEquals(MenuGame.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
	}

	/** The play screen's more button opens the developer's list in the store. */
	@Test
	public void moreOpensDeveloperList() {
		PlayGame p = start(0, 0);
		Screen.tap(p, find(p.getMainScene().getTouchAreas(), "btnMore"));
		Intent i = shadowOf(p).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("market://search?q=pub:" + Config.DEVERLOPER, i.getDataString());
	}
}
