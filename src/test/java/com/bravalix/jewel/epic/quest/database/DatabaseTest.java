/*
 * Checks on the time-attack level table: its rows persist across a close and reopen, and stars are
 * rated by the time taken.
 */
package com.bravalix.jewel.epic.quest.database;

import static org.junit.Assert.assertEquals;

import com.bravalix.jewel.epic.quest.Screen;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

	/** 28 level rows seeded once, level 1 open; stars and locks updated. */
	@Test
	public void seedsLevelsOnceAndUpdatesThem() {
		Database database = Screen.openDatabase();
		database.updateItemLevel(new DataItemLevel(2, 3, 1));
		database.closeDatabase();

		// Reopening shows the star and lock written for level 2 were kept rather than seeded over.
		database = Screen.openDatabase();
		ArrayList<DataItemLevel> levels = database.getListItemLevel();
		assertEquals(28, levels.size());
		assertEquals(1, levels.get(0).getLock());
		assertEquals(28, levels.get(27).getLevel());
		// Only level 1 starts open, so the last row is still locked.
		assertEquals(0, levels.get(27).getLock());
		DataItemLevel second = database.getDataItemLevelByLevel(2);
		assertEquals(3, second.getStar());
		assertEquals(1, second.getLock());
		database.closeDatabase();
	}

	/** Stars by time: level 1 allows 90 s, rated in fifths of it (18 s). */
	@Test
	public void ratesStarsByTimeTaken() {
		Database database = Screen.openDatabase();
		// Each fifth is 18 s, so 36 (two fifths) is the slowest finish for 3 stars, 54 the slowest
		// for 2 and 72 the slowest for 1.
		assertEquals(3, database.getStarByLevel(1, 36));
		assertEquals(2, database.getStarByLevel(1, 37));
		assertEquals(2, database.getStarByLevel(1, 54));
		assertEquals(1, database.getStarByLevel(1, 72));
		assertEquals(0, database.getStarByLevel(1, 73));
		database.closeDatabase();
	}
}
