package com.bravalix.jewel.epic.quest;

import java.util.ArrayList;

/**
 * Level tables for the three modes. Every table is read with a 1-based level as [level - 1].
 */
public class DefineLevel {

	/**
	 * Classic (50 levels): the coins to reach, 1000, 1200, ... 10800. Each cleared jewel earns 10,
	 * and chains add 100 and 500, so the opening clears of a new board alone seldom reach one.
	 */
	static int[] numberCoinLevelClassic = new int[50];

	/**
	 * Time attack (28 levels, as many as the Database and the grid hold): the coins to reach,
	 * 1000, 1050, ... 2350.
	 */
	static int[] coinAttach = new int[28];

	/**
	 * Time attack: the seconds allowed, 90, 95, ... 225: 9 seconds per 100 coins at level 1, about
	 * 10 at level 28. Database rates the stars by fifths of it.
	 */
	public static int[] timeAttach = new int[28];

	static {
		for (int i = 0; i < numberCoinLevelClassic.length; i++) {
			numberCoinLevelClassic[i] = 1000 + 200 * i;
		}
		for (int i = 0; i < coinAttach.length; i++) {
			coinAttach[i] = 1000 + 50 * i;
			timeAttach[i] = 90 + 5 * i;
		}
	}

	/**
	 * New mode (20 levels): one brick map per level, 10 rows by 10 columns, read as mt[row][column]
	 * with 1 where a brick lies under that board cell.
	 */
	private static ArrayList<int[][]> mListMode = null;

	/**
	 * Builds the 20 brick maps. Level k has 5 * k bricks (5 to 100), laid from the centre of the
	 * board outwards ring by ring, each ring filled row by row from the top left.
	 */
	static void iniArrayListMode() {
		ArrayList<int[][]> mList = new ArrayList<int[][]>();
		for (int level = 1; level <= 20; level++) {
			mList.add(createMap(5 * level));
		}
		mListMode = mList;
	}

	private static int[][] createMap(int totalSquare) {
		int[][] mt = new int[10][10];
		int count = 0;
		// Ring 0 is the centre 2 x 2 block, ring 1 the cells around it, and so on out to ring 4,
		// the board's edge.
		for (int ring = 0; ring < 5; ring++) {
			for (int i = 0; i < 10; i++) {
				for (int j = 0; j < 10; j++) {
					int ringCell = Math.max(Math.abs(2 * i - 9), Math.abs(2 * j - 9)) / 2;
					if (ringCell == ring && count < totalSquare) {
						mt[i][j] = 1;
						count++;
					}
				}
			}
		}
		return mt;
	}

	/**
	 * The brick map of a 1-based level (level 1 gives the first map).
	 */
	public static int[][] getMT(int level) {
		return mListMode.get(level - 1);
	}

	/**
	 * The number of bricks in the map at a 0-based index, so getTotalSquare(level - 1) is the brick
	 * count of getMT(level).
	 */
	static int getTotalSquare(int index) {
		int[][] mt = mListMode.get(index);
		int total = 0;
		for (int i = 0; i < mt.length; i++) {
			for (int j = 0; j < mt[i].length; j++) {
				if (mt[i][j] == 1) {
					total++;
				}
			}
		}
		return total;
	}
}
