/*
 * Keeps a gem count in two stores, app preferences under keySaveGem and a small text file, and
 * reconciles them once, when constructed. The constructor first settles on a directory. Then it
 * seeds both stores with 3, copies the preference value into a missing or empty file, or fills
 * preferences from the file when they lack the key. After that, saveGem and getGem use only
 * preferences, and saveGremFile and getGemFromFile use only the file, so each store changes only
 * through its own methods.
 */
package com.bravalix.jewel.epic.quest.database;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baselib.base.BaseGame;
import com.baselib.mylog.Log;
import com.bravalix.jewel.epic.quest.sound.SharePref;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.andengine.util.FileUtils;

public class Gem {
	public static String keySaveGem = "keySaveGem";

	/**
	 * Static, and reassigned by the constructor when this directory can't be made, so the fallback
	 * path then applies to all later uses in the process.
	 */
	public static String PATH_FILE_ROOT = "mnt/sdcard/intel/system";
	public static String NAME_FILE_DATA = "system_gem.txt";

	BaseGame mBaseGame;

	public Gem(BaseGame mMainActivity) {
		mBaseGame = mMainActivity;

		// create path
		File directory = new File(PATH_FILE_ROOT);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		// Find path log
		File f = new File(PATH_FILE_ROOT);
		if (!f.exists()) {
			// Falls back to AndEngine's app directory on external storage when the fixed directory
			// still doesn't exist after mkdirs.
			PATH_FILE_ROOT = FileUtils.getAbsolutePathOnExternalStorage(
					mMainActivity, "");

			File fp = new File(PATH_FILE_ROOT);
			if (!fp.isDirectory()) {
				fp.mkdirs();
			}

		} else {
			File f2 = new File(PATH_FILE_ROOT);
			if (!f2.isDirectory()) {
				f2.mkdirs();
			}
		}

		String pathNewFile = PATH_FILE_ROOT + NAME_FILE_DATA;

		File logFile = new File(pathNewFile);
		// For a new or empty file, both stores are seeded with 3 when preferences lack the key;
		// otherwise preferences are copied into the file. Preferences are seeded even if
		// createNewFile throws.
		if (!logFile.exists() || logFile.length() == 0) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			SharedPreferences mPre = PreferenceManager
					.getDefaultSharedPreferences(mMainActivity);

			if (!mPre.contains(keySaveGem)) {
				SharePref share = new SharePref(mMainActivity);
				share.set(keySaveGem, 3);
				saveGremFile(3);

				Log.e("", "BBBBBBBBB");
			} else {
				int getGem = getGem();
				saveGremFile(getGem);
				Log.e("", "AAAAAAA");
			}
		} else {
			// A non-numeric file throws NumberFormatException out of the constructor.
			int gemFromFile = getGemFromFile();

			// vao shareprefre xem con trong hem ko
			SharedPreferences mPre = PreferenceManager
					.getDefaultSharedPreferences(mMainActivity);

			if (!mPre.contains(keySaveGem)) {
				SharePref share = new SharePref(mMainActivity);
				share.set(keySaveGem, gemFromFile);
				Log.e("", "CCCCCCCCCCCCC");
			}
		}

	}

	public void saveGem(int gem) {
		SharePref share = new SharePref(mBaseGame);
		share.set(keySaveGem, gem);
	}

	public int getGem() {
		SharePref share = new SharePref(mBaseGame);
		// Returns -1 when the key has never been stored.
		return share.getInt(keySaveGem, -1);
	}

	// luu file
	public void saveGremFile(int gem) {
		String pathNewFile = PATH_FILE_ROOT + NAME_FILE_DATA;

		BufferedWriter output = null;
		try {
			File logFile = new File(pathNewFile);
			// FileWriter without append replaces the whole file with the number's decimal text and
			// no newline; errors are printed and dropped.
			output = new BufferedWriter(new FileWriter(logFile));
			output.write(String.valueOf(gem));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (output != null) {
				try {
					output.close();
				} catch (Exception e) {
				}
			}
		}
	}

	// doc file
	public int getGemFromFile() {
		String text = "";
		String pathNewFile = PATH_FILE_ROOT + NAME_FILE_DATA;

		try {

			BufferedReader br = new BufferedReader(new FileReader(pathNewFile));

			String line;

			try {
				// Lines are joined with no separator; if an IOException stops the read, the text
				// gathered so far is still parsed.
				while ((line = br.readLine()) != null) {
					text += line;
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
			return Integer.parseInt(text.trim());

		} catch (FileNotFoundException e) {

			e.printStackTrace();
			// Returns -1 only for a missing file; an empty or non-numeric file throws
			// NumberFormatException instead.
			return -1;
		}

	}
}
