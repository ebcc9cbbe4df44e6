package com.example.welvalin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.Device;

/** Drives the game as a player would: on a 960x640 landscape screen, against the stand-ins. */
class GameDriver {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	/** Starts the game as the device stand-in does, on Wi-Fi or on the mobile network. */
	GameDriver(boolean wifi) throws Exception {
		controller = Device.launch(wifi);
		activity = controller.get();
	}

	Screen screen() {
		return ((Game) activity.getApplicationListener()).getScreen();
	}

	/** Runs frames, and the background threads, for that many seconds. */
	void frames(double seconds) throws InterruptedException {
		Device.frames(seconds);
	}

	/** Runs frames until the condition holds, for 10 s at most. */
	void until(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++)
			frames(0.05);
		assertTrue(condition.call());
	}

	/** Taps the point of the game's 960x640 layout (origin bottom-left), then runs a few frames. */
	void tap(float x, float y) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		activity.getWindow().getDecorView().dispatchTouchEvent(
				MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 640 - y, 0));
		frames(0.1);
	}

	/** Taps the middle of the shown screen's actor of that name. */
	void tap(String name) throws Exception {
		Actor a = actor(name);
		tap(a.x + a.width / 2, a.y + a.height / 2);
	}

	Stage stage() throws Exception {
		Field f = screen().getClass().getDeclaredField("stage");
		f.setAccessible(true);
		return (Stage) f.get(screen());
	}

	Actor actor(String name) throws Exception {
		for (Actor a : stage().getActors())
			if (a.name.equals(name))
				return a;
		return null;
	}

	/** The next activity the game started, or null. */
	Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static <T extends Activity> T run(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
