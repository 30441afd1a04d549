/*
 * Keeps a stack of activity controllers that mirrors the back stack. The test thread advances the
 * main looper, pushes a new controller for each activity intent the app starts and pops finished
 * ones, resuming whatever lies beneath. Taps reach the UI only by being posted to the main
 * handler, so they run on the looper that the test thread drives. The top of the stack at the end
 * is the screen that gets drawn.
 */
package com.privonia.master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.util.ArrayDeque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: `mvn -B test -Dtest=Launcher -Dtaps=btnassistir,Fechar,clvcategoria:0` runs the app
 * under Robolectric as a phone would, taps as a finger would from another thread, then saves the
 * screen to target/screen.png and prints the texts on it and the last toast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
	/**
	 * The top is the foreground activity, the one that taps are sent to.
	 */
	final ArrayDeque<ActivityController<? extends Activity>> shown = new ArrayDeque<>();
	/**
	 * volatile so that the test thread sees the finger thread's last write.
	 */
	volatile boolean fingerDone;

	@Test
	public void start() throws Exception {
		shown.push(App.launch());
		String taps = System.getProperty("taps", "");
		Thread finger = new Thread(() -> {
			for (String tap : taps.split(",")) {
				// Each tap waits 2.5 s of real time first, giving the looper loop time to process
				// the one before.
				App.pause(2500);
				// An empty taps property splits into one empty entry, which only waits.
				if (!tap.isEmpty())
					BA.handler.post(() -> App.tap(shown.peek().get(), tap.trim()));
			}
			// A final wait lets the last tap's effects settle before the loop ends.
			App.pause(2500);
			fingerDone = true;
		});
		finger.start();
		// Each pass moves the looper's clock 100 ms and takes at most one started intent.
		while (!fingerDone) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(20);
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Intents with no component are only printed.
			if (started != null && started.getComponent() != null) {
				// The old top is paused and stopped, as happens when a new activity covers it.
				shown.peek().pause().stop();
				shown.push(Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup());
			} else if (started != null)
				System.out.println("Started: " + started);
			// Repeats because several activities may finish together; an empty stack means the app
			// has closed.
			while (!shown.isEmpty() && shown.peek().get().isFinishing()) {
				shown.pop().pause().stop().destroy();
				if (!shown.isEmpty())
					shown.peek().restart().resume();
			}
		}
		if (shown.isEmpty()) {
			System.out.println("The app has closed.");
			return;
		}
		View root = shown.peek().get().getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		root.draw(canvas);
		print(root);
		// Dialogs are drawn in their own windows, so each visible one is painted onto the same
		// bitmap.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing()) {
				View v = d.getWindow().getDecorView();
				canvas.save();
				// Centers the dialog: a 600 px wide dialog on a 720 px screen moves 60 px right.
				canvas.translate((root.getWidth() - v.getWidth()) / 2f, (root.getHeight() - v.getHeight()) / 2f);
				v.draw(canvas);
				canvas.restore();
				print(v);
			}
		if (ShadowToast.getLatestToast() != null)
			System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	static void print(View v) {
		// Hidden views and their children are skipped, so only on-screen text is printed.
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0)
			System.out.println("Text: " + ((TextView) v).getText().toString().trim().replace('\n', ' '));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
