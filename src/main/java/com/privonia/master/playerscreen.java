/*
 * Runs the video-player screen as an activity that drives a BA event model. onCreate sets up a
 * shared process BA and a bare layout, then polls until that layout is measured before it creates
 * the activity BA and raises globals, activity_create and activity_resume. The static mostCurrent
 * marks the instance the events address; every handler reads its views through it, so it must be
 * set before they run, and onPause clears it. Creation plays the stream whose link is in starter's
 * _linktv, and pausing pauses the player.
 */
package com.privonia.master;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class playerscreen extends AppCompatActivity {
	public static playerscreen mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate, which resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create, which receives it as its first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerWrapper _player = null;
public anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper _exoplayerview = null;
public starter _starter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Created once per process and reused by later instances, so the event subs are loaded
        // only once.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.privonia.master", "com.privonia.master.playerscreen");
            processBA.loadHtSubs(getClass());
        }
        // Stays paused until afterFirstLayout has raised the create events.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // No activity BA exists before the layout is measured; afterFirstLayout stores a weak
        // reference to the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5L);
    }

    /**
     * Same steps as main's: the activity BA, the process and activity globals, then activity_create
     * and activity_resume, skipped when a newer instance has replaced this one.
     */
    private void afterFirstLayout() {
        // A later onCreate may have replaced this instance while the poll was pending.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.privonia.master", "com.privonia.master.playerscreen");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // Must come before activity_create, because globals creates the player wrappers that it
        // initializes.
        initializeGlobals();
        BA.LogInfo("** Activity (playerscreen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // Checked again after the create event, so resume is raised only for the current instance.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (playerscreen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
    }

    public static Class<?> getObject() {
        return playerscreen.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped before setup has finished or when another instance is current, so activity_pause
        // is not raised for an activity that was never created.
        if (_activity == null || this != mostCurrent)
            return;
        BA.LogInfo("** Activity (playerscreen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is true when the screen is closing, for example after back, and becomes the
        // userclosed argument.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that a pending WaitForLayout poll stops and events no longer address this
        // instance.
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes this instance the event target again without raising activity_resume.
        mostCurrent = this;
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

/**
 * Plays the link that main put in starter's linktv and closes main's "Listando canais..." dialog.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("playerScreenLayout",mostCurrent.activityBA);
mostCurrent._player.Initialize(mostCurrent.activityBA,"player");
// The source is prepared before the view is bound and Play is called.
mostCurrent._player.Prepare(mostCurrent._player.CreateUriSource(mostCurrent._starter._linktv));
mostCurrent._exoplayerview.setPlayer(mostCurrent._player);
mostCurrent._player.Play();
Common.ProgressDialogHide();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._player.Pause();
return "";
}
public static String  _globals() throws Exception{
// New wrappers for each instance; they are initialized and bound only in _activity_create.
mostCurrent._player = new anywheresoftware.b4a.objects.SimpleExoPlayerWrapper();
mostCurrent._exoplayerview = new anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}

    /**
     * Polls every 5 ms until the root layout has a width, like main's, then runs afterFirstLayout
     * once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (playerscreen.afterFirstLayout || playerscreen.mostCurrent == null)
                return;
            // A width of 0 means no layout pass has happened yet, so it tries again in 5 ms.
            if (playerscreen.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the layout params to the measured pixel size.
            playerscreen.mostCurrent.layout.getLayoutParams().height = playerscreen.mostCurrent.layout.getHeight();
            playerscreen.mostCurrent.layout.getLayoutParams().width = playerscreen.mostCurrent.layout.getWidth();
            // Set before the call so that any second queued poll returns at once.
            playerscreen.afterFirstLayout = true;
            playerscreen.mostCurrent.afterFirstLayout();
        }
    }
}
