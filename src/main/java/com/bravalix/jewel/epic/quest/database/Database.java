/*
 * Stores per-level progress (level number, star count, lock value) in one SQLite table and rates a
 * completion time as 0 to 3 stars. openDatabase must run first. It opens the writable handle that
 * every read and write uses. On a new database file it also triggers onCreate, which clears
 * isAddDataDefault so that addDataDefault seeds 28 rows. Each read or write checks that the handle
 * is still open before using it.
 */
package com.bravalix.jewel.epic.quest.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.baselib.mylog.Log;
import com.bravalix.jewel.epic.quest.DefineLevel;

import java.util.ArrayList;

public class Database extends SQLiteOpenHelper {
	private static final String NAME_DB = "pandarun.db";
	private static final int VERSION = 1;
	/**
	 * Null until openDatabase; methods that dereference it throw NullPointerException if called
	 * before then.
	 */
	private SQLiteDatabase mSQLiteDatabase = null;
	/**
	 * Only onCreate clears it, so rows are seeded only when the table was created, or recreated by
	 * onUpgrade, during this instance's open.
	 */
	boolean isAddDataDefault = true;

	public final String TABLE_ITEMLEVEL = "TABLE_ITEMLEVEL";
	public final String ID = "ID";
	public final String LEVEL = "LEVEL";
	public final String STAR = "STAR";
	public final String ISLOCK = "ISLOCK";
	int totalItamLevel = 28;

	public Database(Context context) {
		super(context, NAME_DB, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// ID is INTEGER PRIMARY KEY, so SQLite assigns it on insert; lookups and updates use LEVEL
		// instead.
		String queryItemLevel = "CREATE TABLE " + TABLE_ITEMLEVEL + " ( " + ID
				+ " INTEGER PRIMARY KEY ," + LEVEL + " INTEGER NOT NULL,"
				+ STAR + " INTEGER NOT NULL," + ISLOCK + " INTEGER NOT NULL)"
				+ ";";
		db.execSQL(queryItemLevel);

		isAddDataDefault = false;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading discards all stored progress; the rebuilt table is reseeded because onCreate
		// clears isAddDataDefault again.
		String dropTableItemLevel = "DROP TABLE IF EXISTS " + TABLE_ITEMLEVEL;
		db.execSQL(dropTableItemLevel);
		// Create tables again
		onCreate(db);
		Log.e("", "Database onUpgrade");
	}

	public void openDatabase() {
		// Must precede addDataDefault, since this call is what runs onCreate and sets the flag the
		// seeding checks.
		mSQLiteDatabase = getWritableDatabase();
		addDataDefault();
	}

	// Inserts the default levels when the table has just been created
	public void addDataDefault() {
		if (!isAddDataDefault) {
			// Level 1 gets star 0 and lock value 1; the loop adds levels 2 to 28 with star 0 and
			// lock value 0, e.g. i = 1 inserts level 2.
			addItemLevel(new DataItemLevel(1, 0, 1));
			for (int i = 1; i < totalItamLevel; i++) {
				addItemLevel(new DataItemLevel(i + 1, 0, 0));
			}
		}
	}

	public void closeDatabase() {
		close();
	}

	public void execSQL(String query) {
		mSQLiteDatabase.execSQL(query);
	}

	public Cursor getCursorQuery(String table, String[] columns,
			String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy) {
		return mSQLiteDatabase.query(table, columns, selection, selectionArgs,
				groupBy, having, orderBy);
	}

	public void addItemLevel(DataItemLevel mDataItemLevel) {
		if (mSQLiteDatabase.isOpen()) {
			ContentValues cv = new ContentValues();
			cv.put(LEVEL, mDataItemLevel.getLevel());
			cv.put(STAR, mDataItemLevel.getStar());
			cv.put(ISLOCK, mDataItemLevel.getLock());
			mSQLiteDatabase.insert(TABLE_ITEMLEVEL, null, cv);
		}
	}

	public void updateItemLevel(DataItemLevel mDataItemLevel) {
		if (mSQLiteDatabase.isOpen()) {
			ContentValues cv = new ContentValues();
			cv.put(STAR, mDataItemLevel.getStar());
			cv.put(ISLOCK, mDataItemLevel.getLock());

			// Matches by LEVEL, so every row with that level changes; a level with no row is
			// neither updated nor inserted.
			mSQLiteDatabase.update(TABLE_ITEMLEVEL, cv, LEVEL + "="
					+ mDataItemLevel.getLevel(), null);
		}
	}

	/**
	 * Rows come sorted by LEVEL ascending; the list is empty when the handle is closed or the
	 * table has no rows.
	 */
	public ArrayList<DataItemLevel> getListItemLevel() {
		ArrayList<DataItemLevel> listData = new ArrayList<DataItemLevel>();

		if (mSQLiteDatabase.isOpen()) {
			int level;
			int star;
			int isLock;

			Cursor mCursor = getCursorQuery(TABLE_ITEMLEVEL, null, null, null, null,
					null, LEVEL);
			while (mCursor.moveToNext()) {
				level = mCursor.getInt(mCursor.getColumnIndex(LEVEL));
				star = mCursor.getInt(mCursor.getColumnIndex(STAR));
				isLock = mCursor.getInt(mCursor.getColumnIndex(ISLOCK));

				listData.add(new DataItemLevel(level, star, isLock));
			}
			mCursor.close();

			return listData;
		} else {
			return listData;
		}
	}

	/**
	 * Null when no row matches or the handle is closed; if several rows share the level, the last
	 * one read is returned.
	 */
	public DataItemLevel getDataItemLevelByLevel(int keyLevel) {
		DataItemLevel mDataItemLevel = null;

		if (mSQLiteDatabase.isOpen()) {
			int level;
			int star;
			int isLock;

			int levelKey = keyLevel;

			Cursor mCursor = getCursorQuery(TABLE_ITEMLEVEL, null, LEVEL + "="
					+ levelKey, null, null, null, LEVEL);
			while (mCursor.moveToNext()) {
				level = mCursor.getInt(mCursor.getColumnIndex(LEVEL));
				star = mCursor.getInt(mCursor.getColumnIndex(STAR));

				isLock = mCursor.getInt(mCursor.getColumnIndex(ISLOCK));

				mDataItemLevel = new DataItemLevel(level, star, isLock);
			}
			mCursor.close();

			return mDataItemLevel;
		} else {
			return mDataItemLevel;
		}

	}

	public void logList() {
		ArrayList<DataItemLevel> listData = getListItemLevel();

		for (int i = 0; i < listData.size(); i++) {
			DataItemLevel mDataItemLevel = listData.get(i);

			Log.e("",
					"Level " + mDataItemLevel.getLevel() + " - "
							+ "Star" + " = " + mDataItemLevel.getStar()
							+ " - " + "IsLock" + " = "
							+ mDataItemLevel.getLock());
		}
	}

	/**
	 * Splits the level's time limit into fifths with integer division. Finishing within two, three
	 * or four fifths earns 3, 2 or 1 stars, and anything slower earns 0. Example: a limit of 100
	 * gives fifths of 20, so times of 40, 60 and 80 earn 3, 2 and 1, and 81 earns 0. mLevel is
	 * 1-based; 0 or a level past the array's end throws ArrayIndexOutOfBoundsException.
	 */
	public int getStarByLevel(int mLevel, int mTimeComplete) {
		int mGetStar = 0;
		int mTimeAttachStar = DefineLevel.timeAttach[mLevel - 1] / 5;

		if (mTimeComplete <= mTimeAttachStar * 2) {
			mGetStar = 3;
		} else if (mTimeComplete <= mTimeAttachStar * 3) {
			mGetStar = 2;
		} else if (mTimeComplete <= mTimeAttachStar * 4) {
			mGetStar = 1;
		}

		return mGetStar;
	}

}
