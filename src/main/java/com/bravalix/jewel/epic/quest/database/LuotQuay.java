/*
 * Mirrors a count kept under keySaveLuotQuay between app preferences, via admob.libs.SharePref,
 * and a text file, reconciling the two once at construction. The constructor ensures a directory
 * exists. It then seeds both stores with 3, pushes the preference value into a missing or empty
 * file, or fills preferences from the file when the key is absent. Afterwards, saveLuotQuay and
 * getLuotQuay read and write only preferences, while saveLuotQuayFile and getLuotQuayFromFile
 * touch only the file.
 */
package com.bravalix.jewel.epic.quest.database;

import admob.libs.SharePref;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.baselib.base.BaseGame;
import com.baselib.mylog.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.andengine.util.FileUtils;

public class LuotQuay {

	public static String keySaveLuotQuay = "keySaveLuotQuay";

	/**
	 * Static, so the constructor's fallback reassignment affects every later instance and file
	 * call in the process.
	 */
	public static String PATH_FILE_ROOT = "mnt/sdcard/intel/system";
	public static String NAME_FILE_DATA = "system_luotquay.txt";

	BaseGame mBaseGame;

	public LuotQuay(BaseGame mMainActivity) {
		mBaseGame = mMainActivity;

		// create path
		File directory = new File(PATH_FILE_ROOT);
		if (!directory.isDirectory()) {
			directory.mkdirs();
		}

		// Find path log
		File f = new File(PATH_FILE_ROOT);
		if (!f.exists()) {
			// Used when the fixed directory is still missing after mkdirs; the file then lives
			// under AndEngine's external-storage path for the app.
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
		// otherwise the stored count is copied to the file. An IOException from createNewFile
		// still leaves preferences seeded.
		if (!logFile.exists() || logFile.length() == 0) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			SharedPreferences mPre = PreferenceManager
					.getDefaultSharedPreferences(mMainActivity);

			// Key presence is checked in the default SharedPreferences, while the value itself is
			// written and read through SharePref.
			if (!mPre.contains(keySaveLuotQuay)) {
				SharePref share = new SharePref(mMainActivity);
				share.set(keySaveLuotQuay, 3);
				saveLuotQuayFile(3);

				Log.e("", "BBBBBBBBB");
			} else {
				int getLuotQuay = getLuotQuay();
				saveLuotQuayFile(getLuotQuay);
				Log.e("", "AAAAAAA");
			}
		} else {
			// A non-numeric file makes the parse throw NumberFormatException out of the
			// constructor.
			int getLuotQuayFromFile = getLuotQuayFromFile();

			// vao shareprefre xem con trong hem ko
			SharedPreferences mPre = PreferenceManager
					.getDefaultSharedPreferences(mMainActivity);

			if (!mPre.contains(keySaveLuotQuay)) {
				SharePref share = new SharePref(mMainActivity);
				share.set(keySaveLuotQuay, getLuotQuayFromFile);
				Log.e("", "CCCCCCCCCCCCC");
			}
		}

	}

	public void saveLuotQuay(int luotquay) {
		SharePref share = new SharePref(mBaseGame);
		share.set(keySaveLuotQuay, luotquay);
	}

	public int getLuotQuay() {
		SharePref share = new SharePref(mBaseGame);
		// Returns -1 when the key is absent.
		return share.getInt(keySaveLuotQuay, -1);
	}

	// luu file
	public void saveLuotQuayFile(int luotquay) {
		String pathNewFile = PATH_FILE_ROOT + NAME_FILE_DATA;

		BufferedWriter output = null;
		try {
			File logFile = new File(pathNewFile);
			// Without append, each save overwrites the file with just the decimal number; failures
			// are printed and swallowed.
			output = new BufferedWriter(new FileWriter(logFile));
			output.write(String.valueOf(luotquay));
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
	public int getLuotQuayFromFile() {
		String text = "";
		String pathNewFile = PATH_FILE_ROOT + NAME_FILE_DATA;

		try {

			BufferedReader br = new BufferedReader(new FileReader(pathNewFile));

			String line;

			try {
				// All lines are concatenated before parsing, so a file holding "1" and "2" on
				// separate lines parses as 12.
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
			// Returns -1 only for a missing file; empty or non-numeric content throws
			// NumberFormatException.
			return -1;
		}

	}

}
