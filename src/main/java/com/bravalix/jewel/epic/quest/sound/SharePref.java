package com.bravalix.jewel.epic.quest.sound;

import android.content.Context;

/**
 * The game's settings store: the same default shared preferences as the library's SharePref,
 * under the game's own name.
 */
public class SharePref extends admob.libs.SharePref {

	public SharePref(Context context) {
		super(context);
	}
}
