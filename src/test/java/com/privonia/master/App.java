/*
 * Shared test helpers that reset the static state of main and playerscreen, start the channel
 * server and main under Robolectric, and then drive the app. until advances the main looper's
 * clock in 100 ms steps while it polls a condition. tap stands in for back, a dialog button or a
 * view chosen by name. launch must come first in each test because the reset fields, such as
 * processBA, isFirst and mostCurrent, would otherwise carry over from the previous launch.
 */
package com.privonia.master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app under Robolectric as a phone would: the channel server, main, the clock moving. */
class App {
	/**
	 * A condition that may throw, so a check can call methods that declare exceptions.
	 */
	interface Check {
		boolean holds() throws Exception;
	}

	static ActivityController<main> launch() throws Exception {
		canais.CanaisServer.start();
		// Each activity class starts as if the process were new: no BA, first run, no current
		// instance.
		for (Class<?> c : new Class<?>[] {main.class, playerscreen.class}) {
			set(c, "processBA", null);
			set(c, "isFirst", true);
			set(c, "mostCurrent", null);
		}
		set(main.class, "processGlobalsRun", false);
		set(main.class, "previousOne", null);
		// The BA wait list and the message box state are emptied so that nothing from an earlier
		// launch carries over.
		Field waiting = BA.class.getDeclaredField("waiting");
		waiting.setAccessible(true);
		((List<?>) waiting.get(null)).clear();
		BA.activities.clear();
		Msgbox.progressDialog = null;
		Msgbox.msgboxes.clear();
		// setup runs main through create, start and resume.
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
		// A wall-clock deadline, while the looper's own clock jumps 100 ms on each pass.
		long end = System.currentTimeMillis() + 10000;
		do {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// The short real sleep lets the app's HTTP threads make progress between passes.
			Thread.sleep(5);
		} while (!condition.holds());
	}

	/**
	 * Wraps sleep so lambdas can call it without handling InterruptedException.
	 */
	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** back, a dialog button's text, a view's field name, or name:N for item N of a list. */
	static void tap(Activity top, String tap) {
		System.out.println("Tap: " + tap);
		if (tap.equals("back")) {
			top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			return;
		}
		// Dialog buttons are tried before view names; the first visible AlertDialog button whose
		// text matches wins.
		for (Dialog d : ShadowDialog.getShownDialogs())
			for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
				Button b = d.isShowing() && d instanceof AlertDialog ? ((AlertDialog) d).getButton(which) : null;
				if (b != null && b.getText().toString().equals(tap)) {
					b.performClick();
					return;
				}
			}
		try {
			String[] parts = tap.split(":");
			// The name maps to a public lower-case field with a leading underscore; for example
			// clvcategoria:0 reads _clvcategoria and clicks its first row panel.
			Object field = top.getClass().getField("_" + parts[0].toLowerCase()).get(top);
			if (parts.length > 1)
				((b4a.example3.customlistview) field)._panel.getObject().getChildAt(Integer.parseInt(parts[1])).performClick();
			else
				((View) ((AbsObjectWrapper<?>) field).getObject()).performClick();
		} catch (ReflectiveOperationException e) {
			// A mistyped name is printed rather than thrown.
			System.out.println("No such view: " + tap);
		}
	}
}
