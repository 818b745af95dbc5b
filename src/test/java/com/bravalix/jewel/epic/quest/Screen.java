package com.bravalix.jewel.epic.quest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import com.bravalix.jewel.epic.quest.play.Item;

import org.andengine.entity.IEntity;
import org.robolectric.Robolectric;

/** Starts the game's screens as their users do and drives them with time and touches. */
public class Screen {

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

	/** MenuGame started by the launcher intent, with its menu built. */
	public static MenuGame startMenu() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MenuGame menu = Robolectric.buildActivity(MenuGame.class, launcher).setup().get();
		idle(4);
		return menu;
	}

	/** PlayGame started with the intent MenuGame.nextPlayGame sends, with its board in play. */
	public static PlayGame startPlay(int typegame, int level) {
		Intent intent = new Intent().putExtra("typegame", typegame).putExtra("level", level);
		intent.setClassName("com.bravalix.jewel.epic.quest", PlayGame.class.getName());
		PlayGame play = Robolectric.buildActivity(PlayGame.class, intent).setup().get();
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
