package com.privonia.master;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Runs the app under Robolectric as a phone would: the channel server, main, the clock moving. */
class App {
	interface Check {
		boolean holds() throws Exception;
	}

	static ActivityController<main> launch() throws Exception {
		canais.CanaisServer.start();
		for (Class<?> c : new Class<?>[] {main.class, playerscreen.class}) {
			set(c, "processBA", null);
			set(c, "isFirst", true);
			set(c, "mostCurrent", null);
		}
		set(main.class, "processGlobalsRun", false);
		set(main.class, "previousOne", null);
		Field waiting = BA.class.getDeclaredField("waiting");
		waiting.setAccessible(true);
		((List<?>) waiting.get(null)).clear();
		BA.activities.clear();
		return Robolectric.buildActivity(main.class).setup();
	}

	/** Main on its home screen, the interstitial loaded. */
	static main home() throws Exception {
		launch();
		until(() -> main.mostCurrent != null && main.mostCurrent._iad.getReady());
		return main.mostCurrent;
	}

	static void set(Class<?> c, String field, Object value) throws Exception {
		Field f = c.getDeclaredField(field);
		f.setAccessible(true);
		f.set(null, value);
	}

	/** Runs the main looper, the clock moving on, until the condition holds (10 s at most). */
	static void until(Check condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(5);
		}
	}
}
