/*
 * Shared static settings: a 10 by 10 board with six item kinds, the board origin and padding, ad
 * unit keys, preference key names and the three game mode ids. XStart, YStart and the non-final
 * ints and strings can be reassigned by other code.
 */
package com.bravalix.jewel.epic.quest;

public class Config {
	
	public static final int TOTAL_COLUM = 10;
	public static final int TOTAL_ROW = 10;
	public static final float TOTAL_ITEM = 6;
	
	public static String key_color = "COLOR_BACKGROUND";
	public static float XStart = 20, YStart = 268;
	public static final float PADDING = 40;

	
	public static int XANH_CHAY = 0;
	public static int VANG_CHAY = 1;
	public static int TIM_CHAY = 2;
	
	public static String DEVERLOPER = "Example+Game+Studio";
	 
	public static String keyAdmob = "ca-app-pub-0000000000000000/0000000000";
	public static String keyAdmobFull = "ca-app-pub-0000000000000000/1111111111";
		
	public static final String KeyLevelClassic = "KeyLevelClassic";
	public static final String KeyLevelNewMode = "KeyLevelNewMode";
	
	public static final String KeyCoinClassic = "KeyCoinClassic";

	

	public static final int CLASSIC = 0;
	public static final int TIMEATTACH = 1;
	public static final int NEWMODE = 2;

	
}
