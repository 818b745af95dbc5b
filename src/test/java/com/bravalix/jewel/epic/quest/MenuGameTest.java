/*
 * Exercises the start menu end to end as a player would: each test starts MenuGame through Screen,
 * which idles the looper so the engine's modifiers and fades run. Touches go to AndEngine sprites
 * by screen position, and results are read back from StartScene's fields, the saved preferences,
 * the Database, the next started activity or the shown dialog. Sliding panels are judged by where
 * sprites end up, not by flags. Tests that write preferences or database rows before start rely on
 * the menu reading them as it builds.
 */
package com.bravalix.jewel.epic.quest;

import static com.bravalix.jewel.epic.quest.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.bravalix.jewel.epic.quest.base.BaseItemLevel;
import com.bravalix.jewel.epic.quest.database.DataItemLevel;
import com.bravalix.jewel.epic.quest.database.Database;
import com.bravalix.jewel.epic.quest.sound.ManagerSound;

import java.lang.reflect.Field;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuGameTest {
	/**
	 * Set by start(); a second start replaces both, so code after a restart must read the new
	 * scene through s.
	 */
	private MenuGame m;
	private StartScene s;

	private void start() {
		m = startMenu();
		s = m.mStartScene;
	}

	/**
	 * Only Sprite entities can be passed; any other IEntity fails the cast.
	 */
	private static String path(IEntity e) {
		return ((Sprite) e).getTextureRegion().getAssetPath();
	}

	private Intent next() {
		return shadowOf(m).getNextStartedActivity();
	}

	private void tapIdle(IEntity e) {
		tap(m, e);
		idle(1.5);
	}

	/**
	 * A sprite counts as shown only if its root is the main scene and its summed x lies in 0 to
	 * 720, the game's width. A panel slid sideways therefore reads as hidden even though it stays
	 * attached.
	 */
	private boolean shown(IEntity e) {
		float x = screenX(e);
		while (e.getParent() != null) {
			e = e.getParent();
		}
		return e == m.mainScene && x >= 0 && x < 720;
	}

	/**
	 * The music field is read by reflection, and playback is polled for up to 200 real-time sleeps
	 * of 10 ms (2 seconds) until it matches want. The last state is returned so the caller's
	 * assertion decides.
	 */
	private boolean music(boolean want) throws Exception {
		Field f = ManagerSound.class.getDeclaredField("music_menu");
		f.setAccessible(true);
		Music music = (Music) f.get(m.getmManagerSound());
		for (int i = 0; i < 200 && music.isPlaying() != want; i++) {
			Thread.sleep(10);
		}
		return music.isPlaying();
	}

	/**
	 * Android views in the dialog take real MotionEvents at their centre; the short idle lets
	 * click handlers posted to the looper run.
	 */
	private static void press(View v) {
		for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			long t = SystemClock.uptimeMillis();
			v.dispatchTouchEvent(MotionEvent.obtain(t, t, a, v.getWidth() / 2f, v.getHeight() / 2f, 0));
		}
		idle(0.1);
	}

	/** Loading overlay fades and leaves; logo, spinning wheel, more icon, rocking Play, toggles, music, banner. */
	@Test
	public void startShowsMenu() throws Exception {
		m = launchMenu();
		IEntity loading = m.getmCamera().getHUD().getChildByIndex(0);
		assertEquals("Loading/bgLoading.png", path(loading.getChildByIndex(0)));
		// The overlay starts at y 0 over the menu; after the fade it is parked at y 5000, off the
		// screen.
		assertEquals(0, loading.getY(), 0);
		idle(0.5);
		float black = loading.getChildByIndex(2).getAlpha();
		// Half a second in, the black layer is mid-fade, neither clear nor opaque.
		assertTrue(black > 0 && black < 1);
		idle(3.5);
		assertEquals(5000, loading.getY(), 0);
		s = m.mStartScene;
		String[] names = {"jewel", "wheel", "iconMore", "btnPlay", "btnSound", "btnMusic"};
		Sprite[] sprites = {s.txt_Jewel_SP, s.wheel_SP, s.iconMore_SP, s.btnPlay_SP, s.btn_sound, s.btn_music};
		for (int i = 0; i < names.length; i++) {
			assertEquals("Menu/" + names[i] + ".png", path(sprites[i]));
			assertTrue(names[i], shown(sprites[i]));
		}
		float wheel = s.wheel_SP.getRotation(), play = s.btnPlay_SP.getRotation();
		idle(0.3);
		// A change of more than 0.5 degrees within 0.3 seconds shows that the wheel spin and the
		// Play rocking both run.
		assertNotEquals(wheel, s.wheel_SP.getRotation(), 0.5);
		assertNotEquals(play, s.btnPlay_SP.getRotation(), 0.5);
		assertTrue(music(true));
		assertTrue(m.getAdView().isShown());
	}

	/** The sound toggle flips its tile and the saved setting, which a new start shows. */
	@Test
	public void soundToggleIsSaved() {
		start();
		// Tile 0 is the on state; a tap flips it to 1.
		assertEquals(0, s.btn_sound.getCurrentTileIndex());
		tap(m, s.btn_sound);
		assertEquals(1, s.btn_sound.getCurrentTileIndex());
		// The default true means this passes only if false was stored.
		assertFalse(prefs().getBoolean("sound", true));
		start();
		assertEquals(1, s.btn_sound.getCurrentTileIndex());
		tap(m, s.btn_sound);
		assertTrue(prefs().getBoolean("sound", false));
	}

	/** The music toggle flips its tile and the saved setting and stops or restarts the music. */
	@Test
	public void musicToggleStopsAndStartsMusic() throws Exception {
		start();
		assertTrue(music(true));
		tap(m, s.btn_music);
		assertEquals(1, s.btn_music.getCurrentTileIndex());
		assertFalse(prefs().getBoolean("music", true));
		assertFalse(music(false));
		tap(m, s.btn_music);
		assertEquals(0, s.btn_music.getCurrentTileIndex());
		assertTrue(prefs().getBoolean("music", false));
		assertTrue(music(true));
	}

	/** Play slides the menu out and the mode panel in; its Back brings the menu back. */
	@Test
	public void playShowsModesAndBackReturns() {
		start();
		tapIdle(s.btnPlay_SP);
		assertFalse(shown(s.btnPlay_SP));
		String[] names = {"btnClassic", "btnTime", "btnNewMode", "btnClose"};
		Sprite[] sprites = {s.btnClassic_SP, s.btnTime_SP, s.btnNewMode_SP, s.btn_BackSelection_SP};
		for (int i = 0; i < names.length; i++) {
			assertEquals("Menu/" + names[i] + ".png", path(sprites[i]));
			assertTrue(names[i], shown(sprites[i]));
		}
		tapIdle(s.btn_BackSelection_SP);
		assertTrue(shown(s.btnPlay_SP));
		assertFalse(shown(s.btnClassic_SP));
		assertTrue(m.getAdView().isShown());
	}

	private void startsMode(boolean classic, int type, String key) {
		// The saved level must be written before start so the mode buttons send it.
		prefs().edit().putInt(key, 3).commit();
		start();
		tapIdle(s.btnPlay_SP);
		tapIdle(classic ? s.btnClassic_SP : s.btnNewMode_SP);
		Intent next = next();
		assertEquals(PlayGame.class.getName(), next.getComponent().getClassName());
		assertEquals(type, next.getIntExtra("typegame", -1));
		assertTrue(m.isFinishing());
		// Building PlayGame from the sent intent checks that the level it plays is the saved 3.
		assertEquals(3, Robolectric.buildActivity(PlayGame.class, next).create().get().level);
	}

	/** Classic opens PlayGame in mode 0 at the saved classic level. */
	@Test
	public void classicOpensSavedLevel() {
		startsMode(true, 0, "KeyLevelClassic");
	}

	/** New Mode opens PlayGame in mode 2 at the saved new-mode level. */
	@Test
	public void newModeOpensSavedLevel() {
		startsMode(false, 2, "KeyLevelNewMode");
	}

	/** The time-attack grid shows the database's stars and locks; Back; open and locked levels. */
	@Test
	public void timeAttackGrid() {
		Database db = openDatabase();
		// Levels 2 to 4 are unlocked with 5 - level stars, so level 2 gets 3, level 3 gets 2 and
		// level 4 gets 1.
		for (int level = 2; level <= 4; level++) {
			db.updateItemLevel(new DataItemLevel(level, 5 - level, 1));
		}
		db.closeDatabase();
		start();
		tapIdle(s.btnPlay_SP);
		tapIdle(s.btnTime_SP);
		BaseItemLevel[][] grid = s.mListItemLevel;
		// 7 rows of 4 items cover the 28 time-attack levels; grid[i][j] is level 4 * i + j + 1.
		assertEquals(7, grid.length);
		for (int i = 0; i < 7; i++) {
			for (int j = 0; j < 4; j++) {
				assertTrue(shown(grid[i][j]));
				assertEquals(i == 0 ? "Menu/item.png" : "Menu/itemLock.png", path(grid[i][j]));
			}
		}
		for (int j = 0; j < 4; j++) {
			// Row 0 shows level 1 with 0 stars, then levels 2 to 4 with 3, 2 and 1 stars; for j =
			// 2 that is 4 - 2 = 2, so "2Star.png".
			assertEquals("Menu/" + (j == 0 ? 0 : 4 - j) + "Star.png", path(grid[0][j].getChildByIndex(0)));
		}
		// A locked item carries no star child, and tapping it starts nothing.
		assertEquals(0, grid[1][0].getChildCount());
		tapIdle(grid[1][0]);
		assertNull(next());
		tapIdle(s.btn_BackTime_SP);
		assertTrue(shown(s.btnClassic_SP));
		assertFalse(shown(grid[0][0]));
		tapIdle(s.btnTime_SP);
		tapIdle(grid[0][1]);
		Intent next = next();
		assertEquals(1, next.getIntExtra("typegame", -1));
		// grid[0][1] is level 4 * 0 + 1 + 1 = 2.
		assertEquals(2, next.getIntExtra("level", -1));
	}

	/** The more-apps icon opens the store page of the package it names. */
	@Test
	public void moreIconOpensStorePage() {
		start();
		tap(m, s.iconMore_SP);
		Intent next = next();
		assertEquals(Intent.ACTION_VIEW, next.getAction());
		assertEquals("market://details?id=com.example.puzzle.app", next.getDataString());
	}

	/** Back key opens the five-page dialog, which scrolls while it shows; No, Rate, a page and Yes. */
	@Test
	public void backKeyOpensMoreAppsDialog() {
		start();
		m.onBackPressed();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		ViewPager pager = d.findViewById(R.id.view_pager);
		assertEquals(5, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());
		// The pager moves one page on its own within 3 seconds.
		idle(3);
		assertEquals(1, pager.getCurrentItem());
		press(d.findViewById(R.id.btn_no));
		assertFalse(d.isShowing());
		idle(6);
		// After No hides the dialog the pager stays on page 1, so its auto-scroll stops while
		// hidden.
		assertEquals(1, pager.getCurrentItem());
		m.onBackPressed();
		press(d.findViewById(R.id.btn_rate));
		assertEquals("market://details?id=com.bravalix.jewel.epic.quest", next().getDataString());
		for (int i = 0; i < pager.getChildCount(); i++) {
			// The child whose left edge is twice the pager width is page 2, the third page.
			if (pager.getChildAt(i).getLeft() == 2 * pager.getWidth()) {
				press(pager.getChildAt(i));
			}
		}
		assertEquals("market://details?id=com.example.studio.unblock.wormsrescue", next().getDataString());
		press(d.findViewById(R.id.btn_yes));
		assertTrue(m.isFinishing());
		assertFalse(d.isShowing());
	}

	/** Rule: while the mode panel shows the back key is off, and a click while a panel slides is ignored. */
	@Test
	public void clickWhilePanelSlidesIsIgnored() {
		start();
		tapIdle(s.btnPlay_SP);
		// Back is ignored while the mode panel shows, so no dialog opens.
		m.onBackPressed();
		assertFalse(m.mDialogMoreAppViewPage.isShowing());
		// Classic starts the slide out; the Back tap that follows lands mid-slide and is dropped,
		// so Classic's intent is sent and the menu stays hidden.
		tap(m, s.btnClassic_SP);
		tap(m, s.btn_BackSelection_SP);
		idle(1.5);
		assertEquals(0, next().getIntExtra("typegame", -1));
		assertFalse(shown(s.btnPlay_SP));
	}

	/** Rule: a press that moves off a button before release is no click (sprite and tiled buttons). */
	@Test
	public void pressMovedOutIsNoClick() {
		start();
		for (IEntity b : new IEntity[] {s.btnPlay_SP, s.btn_sound}) {
			float x = screenX(b) + b.getWidth() / 2, y = screenY(b) + b.getHeight() / 2;
			touch(m, MotionEvent.ACTION_DOWN, x, y);
			// Moving to y 10, off the button, cancels the click for both the plain Sprite and the
			// tiled toggle, so after release the menu stays and the sound tile is still 0.
			touch(m, MotionEvent.ACTION_MOVE, x, 10);
			touch(m, MotionEvent.ACTION_UP, x, 10);
		}
		idle(1.5);
		assertTrue(shown(s.btnPlay_SP));
		assertEquals(0, s.btn_sound.getCurrentTileIndex());
	}
}
