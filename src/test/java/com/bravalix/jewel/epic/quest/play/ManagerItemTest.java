package com.bravalix.jewel.epic.quest.play;

import static org.junit.Assert.*;


import com.bravalix.jewel.epic.quest.DefineLevel;
import com.bravalix.jewel.epic.quest.PlayGame;
import com.bravalix.jewel.epic.quest.Screen;

import java.lang.reflect.Field;
import java.util.*;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManagerItemTest {
	PlayGame play;
	ManagerItem m;
	Set<String> seen = new HashSet<>();
	Map<Integer, Integer> coinsAt = new HashMap<>();

	/** 100 jewels of 6 kinds, the level banner gone by, and level, target and coins in the top bar. */
	@Test
	public void board() {
		start(12);
		Set<Integer> ids = new HashSet<>();
		for (Object o : play.getMainScene().getTouchAreas().subList(0, 100)) {
			Item it = (Item) o;
			ids.add(it.id);
			assertEquals("Play/item" + (it.id + 1) + ".png", it.getTextureRegion().getAssetPath());
		}
		assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3, 4, 5)), ids);
		for (IEntity e : m.mRectangleItem.getChildren()) {
			if (e instanceof Item) {
				Item it = (Item) e;
				assertEquals(0.9f, it.getScaleX(), 0.001);
				assertSame(it, at(it.i, it.j));
			}
		}
		assertEquals(100, items());
		List<String> texts = new ArrayList<>();
		Sprite banner = null;
		for (IEntity e : play.getmRectangleTop().getChildren()) {
			if (e instanceof Text) texts.add(((Text) e).getText().toString());
			if (e instanceof Sprite && ((Sprite) e).getTextureRegion().getAssetPath().equals("Play/txt_levelnext.png"))
				banner = (Sprite) e;
		}
		int target = ((int[]) get(DefineLevel.class, null, "numberCoinLevelClassic"))[11];
		assertTrue(texts.containsAll(Arrays.asList("12/50", "" + target, "" + coins())));
		assertTrue(coins() >= 70);
		assertEquals(-banner.getHeight(), banner.getY(), 0.01);
		assertEquals(0, banner.getAlpha(), 0.01);
		assertEquals(1, ((AnimatedSprite) banner.getChildByIndex(0)).getCurrentTileIndex());
		assertEquals(2, ((AnimatedSprite) banner.getChildByIndex(1)).getCurrentTileIndex());
		assertTrue(Item.isTouchItem);
	}

	/** A swipe that makes a row of three clears it, the jewels above fall one row and the board fills again. */
	@Test
	public void swap() {
		fixed();
		int c0 = coins();
		Item a = at(7, 0), b = at(8, 0), c = at(8, 2);
		set(1, 8, 0, 7, 2);
		swipe(7, 2, 1, 0);
		Screen.settle();
		assertNull(b.getParent());
		assertSame(a, at(8, 0));
		assertEquals(8, a.i);
		assertEquals(544, a.getY(), 0.01);
		assertSame(c, at(8, 2));
		assertEquals(100, items());
		assertTrue(Item.isTouchItem);
		assertTrue(coins() >= c0 + 30);
	}

	/** +10 per cleared jewel, and the 2nd clear of a chain shows Good and adds 100. */
	@Test
	public void scoring() {
		fixed();
		int c0 = coins();
		set(1, 8, 0, 7, 2);
		set(5, 8, 8);
		swipe(7, 2, 1, 0);
		watch();
		assertEquals(c0 + 30, (int) coinsAt.get(1));
		assertEquals(c0 + 160, (int) coinsAt.get(2));
		assertTrue(seen.contains("Effects/txtGood.png"));
	}

	/** A line of four leaves a bomb or a thunder jewel at the swapped cell; two lines of four leave one each. */
	@Test
	public void special() {
		fixed();
		set(0, 8, 1, 7, 2);
		swipe(7, 2, 1, 0);
		Screen.settle();
		Item s = at(8, 2);
		assertTrue(s.isBom ^ s.isThunder);
		String icon = s.isBom ? "Play/boom.png" : "Play/thunder.png";
		assertTrue(s.getChildren().stream().anyMatch(e -> ((Sprite) e).getTextureRegion().getAssetPath().equals(icon)));
		// A swap making two lines of four leaves one kind at each cell, whatever each draw gives.
		for (int k = 0; k < 8; k++) {
			for (Item[] row : m.matrixItem)
				for (Item t : row) t.isBom = t.isThunder = false;
			pattern();
			set(0, 8, 1, 7, 2);
			set(2, 7, 0, 7, 1, 7, 3);
			swipe(7, 2, 1, 0);
			Screen.settle();
			assertTrue(at(7, 2).isBom ^ at(7, 2).isThunder);
			assertTrue(at(8, 2).isBom ^ at(8, 2).isThunder);
		}
	}

	/** Rule: a swap that makes no line swaps back; a swipe off the board's edge does nothing. */
	@Test
	public void noLineAndEdge() {
		fixed();
		int c0 = coins();
		Item a = at(8, 5), b = at(8, 6);
		swipe(8, 5, 0, 1);
		assertSame(a, at(8, 6));
		Screen.settle();
		assertSame(a, at(8, 5));
		assertSame(b, at(8, 6));
		assertEquals(5, a.j);
		assertEquals(340, a.getX(), 0.01);
		assertEquals(408, b.getX(), 0.01);
		assertEquals(2, a.id);
		assertEquals(0, b.id);
		Item e = at(9, 9), f = at(9, 0);
		swipe(9, 9, 0, 1);
		swipe(9, 0, 1, 0);
		assertTrue(Item.isTouchItem);
		Screen.idle(1);
		assertSame(e, at(9, 9));
		assertSame(f, at(9, 0));
		assertEquals(612, e.getX(), 0.01);
		assertEquals(c0, coins());
	}

	/** Rule: a row run and a column run sharing the swapped cell clear 5 once (+50); each column falls by its cleared cells. */
	@Test
	public void mergeAndFall() {
		fixed();
		int c0 = coins();
		Item p = at(4, 4), q = at(6, 5);
		set(5, 5, 4, 6, 4, 7, 6, 8, 4);
		swipe(8, 4, -1, 0);
		Screen.idle(0.3);
		assertEquals(c0 + 50, coins());
		Screen.settle();
		assertSame(p, at(7, 4));
		assertEquals(7, p.i);
		assertEquals(476, p.getY(), 0.01);
		assertSame(q, at(7, 5));
		assertEquals(476, q.getY(), 0.01);
	}

	/** Rule: a bomb clears its 3x3 neighbours (edge 5+1, corner 3+1) and sets off a thunder among them. */
	@Test
	public void bomb() {
		fixed();
		bomb(5, 5, 90);
		bomb(0, 5, 60);
		Item d = at(8, 8), k = at(7, 9);
		bomb(9, 9, 40);
		assertNull(d.getParent());
		assertNotNull(k.getParent());
		set(1, 4, 6, 4, 8);
		at(4, 6).isThunder = true;
		Item far = at(4, 0);
		bomb(5, 5, 160);
		assertNull(far.getParent());
	}

	/** Rule: a thunder in a row run clears its whole row, in a column run its whole column. */
	@Test
	public void thunder() {
		fixed();
		set(1, 8, 0, 8, 2);
		Item far = at(8, 9);
		at(8, 1).isThunder = true;
		clear(100, at(8, 0), at(8, 1), at(8, 2));
		assertNull(far.getParent());
		set(4, 4, 7);
		far = at(0, 7);
		Item side = at(4, 6);
		at(4, 7).isThunder = true;
		clear(100, at(3, 7), at(4, 7), at(5, 7));
		assertNull(far.getParent());
		assertNotNull(side.getParent());
	}

	/** Rule: the 4th clear of a chain shows Perfect (+500), a chain of more than 6 clears ends with Excellent. */
	@Test
	public void perfectExcellent() {
		fixed();
		int c0 = coins();
		for (int j = 0; j < 7; j++) set(3 + j % 3, 8, j);
		m.checkEatAllMatrix();
		watch();
		assertEquals(c0 + 160, (int) coinsAt.get(2));
		assertEquals(c0 + 720, (int) coinsAt.get(4));
		assertTrue(seen.containsAll(Arrays.asList("Effects/txtGood.png", "Effects/txtPerfect.png", "Effects/txtExcellent.png")));
	}

	/** Rule: a swipe moves the jewel touched, also after a jewel four rows below it was cleared. */
	@Test
	public void swipeAfterClear() {
		fixed();
		List<?> areas = play.getMainScene().getTouchAreas();
		int c = 0;
		while (areas.indexOf(at(8, c)) < areas.indexOf(at(3, c))) c++;
		clear(10, at(8, c));
		Item a = at(4, c);
		swipe(4, c, 1, 0);
		assertSame(a, at(5, c));
	}

	private void bomb(int i, int j, int gain) {
		at(i, j).isBom = true;
		clear(gain, at(i, j));
	}

	private void clear(int gain, Item... list) {
		int c0 = coins();
		m.deleteListItem(new ArrayList<>(Arrays.asList(list)));
		assertEquals(c0 + gain, coins());
		Screen.idle(1);
		Screen.settle();
		pattern();
	}

	private void start(int level) {
		Screen.prefs().edit().putInt("KeyLevelClassic", level).putInt("KeyCoinClassic", 70).commit();
		play = Screen.startPlay(0, 0);
		m = (ManagerItem) get(PlayGame.class, play, "mManagerItem");
	}

	private void fixed() {
		start(50);
		pattern();
	}

	private static Object get(Class<?> c, Object o, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private void pattern() {
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 10; j++) m.matrixItem[i][j].id = (i % 2) * 3 + j % 3;
	}

	private void set(int id, int... cells) {
		for (int k = 0; k < cells.length; k += 2) at(cells[k], cells[k + 1]).id = id;
	}

	private Item at(int i, int j) {
		return m.matrixItem[i][j];
	}

	private void swipe(int i, int j, int di, int dj) {
		float x = Screen.screenX(at(i, j)) + 34, y = Screen.screenY(at(i, j)) + 34;
		Screen.swipe(play, x, y, x + dj * 50, y + di * 50);
	}

	private int items() {
		return (int) m.mRectangleItem.getChildren().stream().filter(e -> e instanceof Item).count();
	}

	private int coins() {
		return Integer.parseInt(((Text) get(PlayGame.class, play, "mTextCoin")).getText().toString());
	}

	private void watch() {
		for (int k = 0; k < 600; k++) {
			Screen.idle(0.05);
			coinsAt.putIfAbsent(m.countTxtEffect, coins());
			for (IEntity e : m.mRectangleEffect.getChildren())
				seen.add(((Sprite) e).getTextureRegion().getAssetPath());
			if (Item.isTouchItem) return;
		}
		fail();
	}
}
