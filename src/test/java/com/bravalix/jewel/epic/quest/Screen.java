package com.bravalix.jewel.epic.quest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import com.bravalix.jewel.epic.quest.database.Database;
import com.bravalix.jewel.epic.quest.play.Item;

import org.andengine.entity.IEntity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game's screens as their users do, drives them with time and touches, and opens
 * what they store.
 */
public class Screen {

	/** The settings the game's SharePref keeps. */
	public static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	public static Database openDatabase() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.openDatabase();
		return database;
	}

	/** Lets the engine and the main looper run for the given seconds. */
	public static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Lets the board play out its clears and falls until the jewels take touches again. */
	public static void settle() {
		for (int i = 0; i < 300 && !Item.isTouchItem; i++) {
			idle(0.1);
		}
		idle(0.1);
	}

	/** MenuGame started by the launcher intent, its loading screen up. */
	public static MenuGame launchMenu() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		return Robolectric.buildActivity(MenuGame.class, launcher).setup().get();
	}

	/** MenuGame as launchMenu starts it, with its menu built. */
	public static MenuGame startMenu() {
		MenuGame menu = launchMenu();
		idle(4);
		return menu;
	}

	/** PlayGame started with the intent MenuGame.nextPlayGame sends, its board being dealt. */
	public static PlayGame launchPlay(int typegame, int level) {
		Intent intent = new Intent().putExtra("typegame", typegame).putExtra("level", level);
		intent.setClassName("com.bravalix.jewel.epic.quest", PlayGame.class.getName());
		return Robolectric.buildActivity(PlayGame.class, intent).setup().get();
	}

	/** PlayGame as launchPlay starts it, with its board in play. */
	public static PlayGame startPlay(int typegame, int level) {
		PlayGame play = launchPlay(typegame, level);
		idle(3);
		settle();
		return play;
	}

	/** Touches the screen at a point in the game's 720 x 1280 coordinates. */
	public static void touch(Activity activity, int action, float x, float y) {
		View view = renderView(activity);
		float scaleX = view.getWidth() > 0 ? view.getWidth() / 720f : 1;
		float scaleY = view.getHeight() > 0 ? view.getHeight() / 1280f : 1;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(Activity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of an entity where it stands on the screen. */
	public static void tap(Activity activity, IEntity entity) {
		tap(activity, screenX(entity) + entity.getWidth() / 2, screenY(entity) + entity.getHeight() / 2);
	}

	public static void swipe(Activity activity, float fromX, float fromY, float toX, float toY) {
		touch(activity, MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(activity, MotionEvent.ACTION_MOVE, toX, toY);
		touch(activity, MotionEvent.ACTION_UP, toX, toY);
	}

	public static float screenX(IEntity entity) {
		float x = 0;
		for (IEntity e = entity; e != null; e = e.getParent()) {
			x += e.getX();
		}
		return x;
	}

	public static float screenY(IEntity entity) {
		float y = 0;
		for (IEntity e = entity; e != null; e = e.getParent()) {
			y += e.getY();
		}
		return y;
	}

	/** The engine's view, which takes the touches. */
	static View renderView(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}
}
