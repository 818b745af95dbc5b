package com.bravalix.jewel.epic.quest.database;

/**
 * One time-attack level row: the 1-based level, its stars (0 to 3) and its lock flag (1 =
 * unlocked and playable, 0 = locked).
 */
public class DataItemLevel {

	private int mLevel;
	private int mStar;
	private int mLock;

	public DataItemLevel(int level, int star, int lock) {
		mLevel = level;
		mStar = star;
		mLock = lock;
	}

	public int getLevel() {
		return mLevel;
	}

	public int getStar() {
		return mStar;
	}

	public int getLock() {
		return mLock;
	}
}
