package com.bravalix.jewel.epic.quest.database;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.bravalix.jewel.epic.quest.MenuGame;
import com.bravalix.jewel.epic.quest.Screen;

import java.io.File;
import java.io.FileWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GemTest {
	private MenuGame game;

	/** A root that cannot be made, as on a phone, sends both files to the app's external storage. */
	@Before
	public void setUp() throws Exception {
		File blocker = File.createTempFile("blocker", ".txt");
		blocker.deleteOnExit();
		Gem.PATH_FILE_ROOT = blocker.getPath() + "/system";
		LuotQuay.PATH_FILE_ROOT = Gem.PATH_FILE_ROOT;
		game = Screen.startMenu();
	}

	/** A new count is seeded with 3 in preferences and in the file. */
	@Test
	public void seedsThree() {
		Gem gem = new Gem(game);
		LuotQuay luotQuay = new LuotQuay(game);
		assertEquals(3, gem.getGem());
		assertEquals(3, gem.getGemFromFile());
		assertEquals(3, luotQuay.getLuotQuay());
		assertEquals(3, luotQuay.getLuotQuayFromFile());
	}

	/** Preferences that lose the count get it back from the file; a count without a file is written to it. */
	@Test
	public void restoresFromFileAndMirrorsIntoIt() {
		Gem gem = new Gem(game);
		gem.saveGem(7);
		gem.saveGremFile(7);
		LuotQuay luotQuay = new LuotQuay(game);
		luotQuay.saveLuotQuay(5);
		luotQuay.saveLuotQuayFile(5);
		PreferenceManager.getDefaultSharedPreferences(game).edit().clear().commit();

		assertEquals(7, new Gem(game).getGem());
		assertEquals(5, new LuotQuay(game).getLuotQuay());

		new File(Gem.PATH_FILE_ROOT + Gem.NAME_FILE_DATA).delete();
		gem.saveGem(9);
		assertEquals(9, new Gem(game).getGemFromFile());
	}

	/** Rule: a file left empty by a failed write takes the count from preferences again. */
	@Test
	public void emptyFileTakesCountAgain() throws Exception {
		new Gem(game).saveGem(7);
		new LuotQuay(game).saveLuotQuay(5);
		new FileWriter(Gem.PATH_FILE_ROOT + Gem.NAME_FILE_DATA).close();
		new FileWriter(LuotQuay.PATH_FILE_ROOT + LuotQuay.NAME_FILE_DATA).close();

		assertEquals(7, new Gem(game).getGemFromFile());
		assertEquals(5, new LuotQuay(game).getLuotQuayFromFile());
	}
}
