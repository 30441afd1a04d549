/*
 * Runs the app's launch screen on the B4A runtime. Android lifecycle callbacks are forwarded to a
 * process-wide BA object, which raises named events such as activity_create and activity_keypress;
 * the static underscore methods below handle them. Startup waits for the first layout and builds
 * the globals. Activity_Create then shows a splash, stops unless the system's HTTPS proxy is
 * DIRECT, checks a remote JSON for redirectUrl, and finally loads the drawer, buttons and ads.
 * From the home panel the user opens a category list and then a channel list, each filled from a
 * JSON download by a resumable state machine; picking a channel stores its media URL in starter
 * and opens playerscreen.
 */
package com.privonia.master;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static state (mostCurrent, processBA, isFirst, previousOne) outlives each Activity instance. A
 * recreated instance therefore reuses the process BA and its event subs, and only rebuilds its own
 * activity BA and views.
 */
public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that every static handler acts on. It is set in onCreate and onResume, and cleared
	 * in onPause unless dontPause is set, so the handlers only work while it is non-null.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width, and reset to false in each
	 * onCreate so a new instance waits again before building its screen.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed to that
	 * event as FirstTime and cleared right after.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so each module's process globals are set up only once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate; every lifecycle hook and raised event goes
	 * through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity's layout, built in afterFirstLayout. It is null
	 * before that, which is why onResume posts a ResumeMessage only when it exists.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Items queued through addMenuItem and turned into real menu entries in onCreateOptionsMenu;
     * null until the first add.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent set and leaves the BA
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists for activity_keypress, looked up on the first key press; null
     * means not checked yet. The next field does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
/**
 * These view and helper wrappers are all replaced by _globals at each instance's first layout, so
 * none of them carries views over from a previous instance.
 */
public de.amberhome.objects.appcompat.AppCompatBase _ac = null;
public anywheresoftware.b4a.objects.PanelWrapper _splashscreen = null;
public b4xdrawer _drawermenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.ButtonWrapper _menubutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _pcontent = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellateralassistir = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellateralavaliar = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellateralinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _panellateral = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglateral = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnassistir = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnavaliar = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcanal = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgcanal = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelimgview = null;
public b4a.example3.customlistview _clvlistacanais = null;
public b4a.example3.customlistview _clvcategoria = null;
public anywheresoftware.b4a.objects.PanelWrapper _panellista = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcategoria = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelclvcategoria = null;
public anywheresoftware.b4a.objects.PanelWrapper _panellistacanais = null;
public AdViewWrapper _adsbanner = null;
public AdViewWrapper.InterstitialAdWrapper _iad = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelfundoinfo = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltituloinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelinfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfecharinfo = null;
public b4a.example.dateutils _dateutils = null;
public starter _starter = null;
public fn _fn = null;
public playerscreen _playerscreen = null;
public firebasemessaging _firebasemessaging = null;
public httputils2service _httputils2service = null;

    /**
     * Finishes any earlier instance left in previousOne, installs an empty BALayout as content,
     * and defers all real setup to afterFirstLayout, which runs once that layout has a measured
     * size.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The BA and its handler-sub table are built only on the process's first onCreate; later
        // instances share them.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.privonia.master", "com.privonia.master.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (main).");
                previous.finish();
            }
        }
        // Marked paused here; afterFirstLayout or a ResumeMessage clears the flag once the screen
        // is built.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to run before setContentView; Android throws if content was already
        // added.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the link to the previous instance's activity BA until afterFirstLayout builds the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // The poller re-posts itself every 5 ms until the layout width is non-zero. It is posted
        // here only when startFromActivity returns true.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Builds the activity BA and ActivityWrapper, runs process and instance globals, then raises
     * activity_create and activity_resume in that order. It stops early if another instance became
     * mostCurrent in the meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.privonia.master", "com.privonia.master.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.privonia.master.main", processBA, activityBA,
                    _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and activity_create reach into the other
        // modules.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first create, so every later instance reports FirstTime false.
        isFirst = false;
        // activity_create runs user code that may replace mostCurrent; resume is raised only if
        // this instance is still current.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks Android to rebuild the options menu through reflection, so items added during
        // activity_create show up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queues an item; it becomes a real menu entry only at the next onCreateOptionsMenu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<>();
        menuItems.add(item);
    }

    /**
     * Enables the action bar home button through reflection when an actionbarhomeclick handler
     * exists, and lets a hook take over the whole menu. Otherwise it adds each queued item with
     * its icon and a listener that raises <eventname>_click. It returns false, so no menu is
     * shown, when nothing was queued.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    // Items flagged addToBar are shown in the action bar only if there is room;
                    // the others stay in the overflow menu.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul to match the lower-case sub names the BA
            // looks up elsewhere in this class.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    /**
     * Home presses go to activity_actionbarhomeclick and are consumed. Items whose click listener
     * returns true, as B4AMenuItemsClickListener does, never reach this method.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    /**
     * The event is raised only when a handler sub exists.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    /**
     * Class token that httpjob and the drawer receive as the module to call back.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * A hook may consume the key first. When activity_keypress exists, Back on Android 4.3 or
     * later is posted to run after this callback returns and is reported as consumed right away.
     * Other keys run the handler inline, and a false result falls through to the system.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // runDirectly returns true for every consumed key, including Back, which it handles by
            // finishing the activity itself if the handler declined.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A null result from activity_keyup counts as handled, so the system only sees the key when
     * the handler returns false.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * setIntent makes later getIntent calls return the newest intent instead of the one that
     * created the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    /**
     * Does nothing for an instance that never built its wrapper or is no longer current. Otherwise
     * it dismisses message boxes and raises activity_pause with UserClosed set to isFinishing.
     * Unless dontPause is set, it marks the BA paused and clears mostCurrent. An instance paused
     * without finishing is kept in previousOne so a later onCreate can close it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Clearing previousOne here stops a later onCreate from finishing an instance that is already
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Reclaims mostCurrent. Before the first layout activityBA is null and resume is left to
     * afterFirstLayout; after it, a ResumeMessage is posted so activity_resume runs once this
     * lifecycle call returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * The BA receives the full result including the intent data; hooks then get only the request
     * and result codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals and creates fresh view wrappers on
     * mostCurrent.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Each permission is reported as a separate event. The two arrays are read in step, so they are
     * assumed to have equal length.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * True while this activity or the player screen is the current one.
     */
    public static boolean isAnyActivityVisible() {
        // Uses | rather than ||, so both fields are always read; the result is the same either
        // way.
        return mostCurrent != null | playerscreen.mostCurrent != null;
    }

/**
 * Downloads the full channel list, collects each distinct group value in order of first
 * appearance, and adds one category row per group to _clvcategoria. Each case is one step of a
 * state machine: WaitFor returns from resume, and the BA calls resume again with the finished job
 * in result[0]. Both success and failure end by closing the drawer and hiding the progress dialog.
 */
public static class ResumableSub_jobCategorias extends BA.ResumableSub {
public ResumableSub_jobCategorias(com.privonia.master.main parent) {
this.parent = parent;
}
com.privonia.master.main parent;
String _linkjob = "";
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
String _res = "";
anywheresoftware.b4a.objects.collections.List _listacategoria = null;
anywheresoftware.b4a.objects.collections.List _listagrupo = null;
anywheresoftware.b4a.objects.collections.List _listamostrarmenu = null;
anywheresoftware.b4a.objects.collections.Map _mapcategoria = null;
boolean _comparador = false;
int _x = 0;
int _i = 0;
/**
 * Loop steps and bounds are fields so the for loops keep their place across resume calls.
 */
int step24;
int limit24;
int step32;
int limit32;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Shows the interstitial first if one is loaded; this sub carries on without waiting for the ad.
com.privonia.master.main._chamadaintersticial();
// Non-cancelable progress dialog, hidden in case 29 on both the success and the failure path.
Common.ProgressDialogShow2(main.mostCurrent.activityBA,BA.ObjectToCharSequence("Listando categorias..."),false);
_linkjob = "";
// The URL is the decoded starter link alone, without a channel key, so every category is listed.
_linkjob = parent._converter_decodificar_base64(parent.mostCurrent._starter._linkcanais);
Common.LogImpl("31638409",_linkjob,0);
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_j._download(_linkjob);
// Returns here; the BA resumes at case 30 when this job raises jobdone.
Common.WaitFor("jobdone", main.processBA, this, _j);
this.state = 30;
return;
case 30:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

// Branches on the job result: case 3 parses the list and case 25 shows an error. Both meet again
// at case 26.
case 1:
this.state = 26;
if (_j._success) { 
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
Common.LogImpl("31638417","Deu certo",0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_res = "";
_listacategoria = new anywheresoftware.b4a.objects.collections.List();
_listagrupo = new anywheresoftware.b4a.objects.collections.List();
_listamostrarmenu = new anywheresoftware.b4a.objects.collections.List();
_mapcategoria = new anywheresoftware.b4a.objects.collections.Map();
_res = _j._getstring();
_parser.Initialize(_res);
_mapcategoria.Initialize();
// The body is read as a JSON array whose items are objects; each item's group value names its
// category.
_listacategoria = _parser.NextArray();
_listagrupo.Initialize();
_listamostrarmenu.Initialize();
// Old rows are removed before the new list is built, so opening the screen again does not
// duplicate categories.
parent.mostCurrent._clvcategoria._clear();
// _comparador ends an inner loop true only when no listed group equals the current item's group.
_comparador = false;
if (true) break;

case 4:
this.state = 23;
step24 = 1;
// With an empty array limit24 is -1, so case 31 goes straight to 23 and no rows are added.
limit24 = (int) (_listacategoria.getSize()-1);
_x = (int) (0) ;
this.state = 31;
if (true) break;

case 31:
this.state = 23;
if ((step24 > 0 && _x <= limit24) || (step24 < 0 && _x >= limit24)) this.state = 6;
if (true) break;

case 32:
this.state = 31;
_x = ((int)(0 + _x + step24)) ;
if (true) break;

case 6:
this.state = 7;
_mapcategoria = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _listacategoria.Get(_x));
if (true) break;

case 7:
this.state = 10;
// The first item seeds the group list and adds its row directly. The inner loop that follows then
// finds that group equal to itself and adds nothing more.
if (_listagrupo.getSize()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_listagrupo.Add(_mapcategoria.Get((Object)("group")));
Common.LogImpl("31638438",BA.ObjectToString(_mapcategoria.Get((Object)("group"))),0);
parent.mostCurrent._clvcategoria._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(com.privonia.master.main._createlistacategorias().getObject()))),_mapcategoria.Get((Object)("group")));
// The label is set after the row's layout has been loaded; the code relies on that load pointing
// _labelcategoria at this row's label.
parent.mostCurrent._labelcategoria.setText(BA.ObjectToCharSequence(_mapcategoria.Get((Object)("group"))));
 if (true) break;

case 10:
// The inner loop compares the current group with each group already listed. With groups News,
// Sports, News: item 0 seeds News; item 1 finds News unequal, sets _comparador true and is added;
// item 2 matches News at i=0, resets the flag, leaves the loop and is skipped.
this.state = 19;
step32 = 1;
limit32 = (int) (_listagrupo.getSize()-1);
_i = (int) (0) ;
this.state = 33;
if (true) break;

case 33:
this.state = 19;
if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 12;
if (true) break;

case 34:
this.state = 33;
_i = ((int)(0 + _i + step32)) ;
if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (_mapcategoria.Get((Object)("group")).equals(_listagrupo.Get(_i))) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
_comparador = false;
// Group already listed: leave the inner loop
this.state = 19;
if (true) break;

case 17:
this.state = 18;
// A mismatch alone does not add the group. The loop keeps looking, and a later match still resets
// the flag and leaves.
_comparador = true;
 if (true) break;

case 18:
this.state = 34;
 if (true) break;

case 19:
this.state = 22;
// The group is added only when the inner loop finished without a match.
if (_comparador) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_listagrupo.Add(_mapcategoria.Get((Object)("group")));
parent.mostCurrent._clvcategoria._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(com.privonia.master.main._createlistacategorias().getObject()))),_mapcategoria.Get((Object)("group")));
parent.mostCurrent._labelcategoria.setText(BA.ObjectToCharSequence(_mapcategoria.Get((Object)("group"))));
Common.LogImpl("31638460",BA.ObjectToString(_mapcategoria.Get((Object)("group"))),0);
 if (true) break;

case 22:
this.state = 32;
if (true) break;

case 23:
this.state = 26;
 if (true) break;

case 25:
this.state = 26;
Common.LogImpl("31638467","Deu errado",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Erro"),false);
 if (true) break;

// Shared exit: closes the drawer if it is open and hides the progress dialog.
case 26:
this.state = 29;
if (parent.mostCurrent._drawermenu._getleftopen()) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
parent.mostCurrent._drawermenu._setleftopen(false);
if (true) break;

case 29:
this.state = -1;
Common.ProgressDialogHide();
 if (true) break;
            }
        }
    }
}
/**
 * Downloads the channels of the category held in starter._chavecanal and rebuilds _clvlistacanais
 * with one row per channel; each row's value is the channel's media_url. Row images come from
 * cached files in the internal imagens folder when they exist, and a placeholder is shown
 * otherwise. Thumbnails that still need fetching are collected in _args and handed to starter's
 * downloadImgs after the loop.
 */
public static class ResumableSub_jobCanais extends BA.ResumableSub {
public ResumableSub_jobCanais(com.privonia.master.main parent) {
this.parent = parent;
}
com.privonia.master.main parent;
String _linkjob = "";
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
String _res = "";
anywheresoftware.b4a.objects.collections.List _listacanais = null;
anywheresoftware.b4a.objects.collections.Map _mapcanais = null;
anywheresoftware.b4a.objects.collections.List _args = null;
int _x = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
String _url = "";
anywheresoftware.b4a.objects.collections.Map _canal = null;
int step27;
int limit27;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
com.privonia.master.main._chamadaintersticial();
Common.ProgressDialogShow2(main.mostCurrent.activityBA,BA.ObjectToCharSequence("Listando canais..."),false);
_linkjob = "";
// The category key is appended as-is to the decoded link, with no separator or encoding added.
_linkjob = parent._converter_decodificar_base64(parent.mostCurrent._starter._linkcanais)+parent.mostCurrent._starter._chavecanal;
Common.LogImpl("31703945",_linkjob,0);
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
_j._download(_linkjob);
Common.WaitFor("jobdone", main.processBA, this, _j);
this.state = 54;
return;
case 54:
this.state = 1;
_j = (httpjob) result[0];
if (true) break;

case 1:
this.state = 50;
if (_j._success) { 
this.state = 3;
}else {
this.state = 49;
}if (true) break;

case 3:
this.state = 4;
Common.LogImpl("31703953","Deu certo",0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_res = "";
_listacanais = new anywheresoftware.b4a.objects.collections.List();
_mapcanais = new anywheresoftware.b4a.objects.collections.Map();
_res = _j._getstring();
_parser.Initialize(_res);
_mapcanais.Initialize();
_listacanais = _parser.NextArray();
if (true) break;

case 4:
this.state = 9;
// Scrolls back to the top before clearing, but only when the list already has rows.
if (parent.mostCurrent._clvlistacanais._getsize()>0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._clvlistacanais._scrolltoitem(0);
 if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._clvlistacanais._clear();
if (true) break;

case 10:
this.state = 13;
// Creates the cache folder on first use, so the file checks below have a directory to look in.
if (!File.Exists(File.getDirInternal(),"imagens")) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
File.MakeDir(File.getDirInternal(),"imagens");
 if (true) break;

case 13:
this.state = 14;
// Collects one map per thumbnail to fetch; the list is sent to starter after the loop, and only if
// it is non-empty.
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
if (true) break;

case 14:
this.state = 43;
step27 = 1;
// With an empty array limit27 is -1 and the loop is skipped, going straight to case 43.
limit27 = (int) (_listacanais.getSize()-1);
_x = (int) (0) ;
this.state = 55;
if (true) break;

case 55:
this.state = 43;
if ((step27 > 0 && _x <= limit27) || (step27 < 0 && _x >= limit27)) this.state = 16;
if (true) break;

case 56:
this.state = 55;
_x = ((int)(0 + _x + step27)) ;
if (true) break;

case 16:
this.state = 17;
_mapcanais = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _listacanais.Get(_x));
// The row's value is the channel's media_url, which _clvlistacanais_itemclick later hands to the
// player. The label and image set next rely on _createlistacanais having pointed those fields at
// this row's views.
parent.mostCurrent._clvlistacanais._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(com.privonia.master.main._createlistacanais().getObject()))),_mapcanais.Get((Object)("media_url")));
parent.mostCurrent._labelcanal.setText(BA.ObjectToCharSequence(_mapcanais.Get((Object)("title"))));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A 360 dip corner radius is larger than half of any likely panel side, so the white background is
// drawn fully rounded.
_cd.Initialize(Colors.White,Common.DipToCurrent(360));
parent.mostCurrent._panelimgview.setBackground(_cd.getObject());
if (true) break;

case 17:
// Use a cached image (jpg, then png) before falling back to the thumbnail URL
this.state = 42;
// Cache files are named after the channel title; for example, title News is looked up as
// imagens/News.jpg and then imagens/News.png.
if (File.Exists(File.getDirInternal()+"/imagens/",BA.ObjectToString(_mapcanais.Get((Object)("title")))+".jpg")) { 
this.state = 19;
}else if (File.Exists(File.getDirInternal()+"/imagens/",BA.ObjectToString(_mapcanais.Get((Object)("title")))+".png")) {
this.state = 21;
}else {
this.state = 23;
}
if (true) break;

case 19:
this.state = 42;
// A JPG is resized to fit 200 dip square while keeping its aspect ratio; a PNG in case 21 is only
// sampled down toward 10% of the screen width.
parent.mostCurrent._imgcanal.setBitmap(Common.LoadBitmapResize(File.getDirInternal()+"/imagens/",BA.ObjectToString(_mapcanais.Get((Object)("title")))+".jpg",Common.DipToCurrent(200),Common.DipToCurrent(200),true).getObject());
 if (true) break;

case 21:
this.state = 42;
parent.mostCurrent._imgcanal.setBitmap(Common.LoadBitmapSample(File.getDirInternal()+"/imagens/",BA.ObjectToString(_mapcanais.Get((Object)("title")))+".png",Common.PerXToCurrent(10f,main.mostCurrent.activityBA),Common.PerXToCurrent(10f,main.mostCurrent.activityBA)).getObject());
 if (true) break;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 41;
// A missing or empty thumb_square goes straight to the placeholder in case 26.
if (_mapcanais.Get((Object)("thumb_square"))!= null && _mapcanais.Get((Object)("thumb_square")).equals((Object)("")) == false) { 
this.state = 28;
}else {
this.state = 26;
}
if (true) break;

case 26:
this.state = 41;
parent.mostCurrent._imgcanal.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"empty.png",Common.PerXToCurrent(10f,main.mostCurrent.activityBA),Common.PerXToCurrent(10f,main.mostCurrent.activityBA)).getObject());
 if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 40;
if (_mapcanais.ContainsKey((Object)("thumb_square"))) { 
this.state = 31;
}else {
this.state = 39;
}if (true) break;

case 31:
this.state = 32;
_url = BA.ObjectToString(_mapcanais.Get((Object)("thumb_square")));
if (true) break;

case 32:
this.state = 37;
if (_url!= null && _url.equals("")==false) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
// Queue the thumbnail for download by the starter service
this.state = 37;
_canal = new anywheresoftware.b4a.objects.collections.Map();
_canal.Initialize();
_canal.Put((Object)("url"),_mapcanais.Get((Object)("thumb_square")));
_canal.Put((Object)("nome"),_mapcanais.Get((Object)("title")));
// The row's ImageView is stored with the URL and title. The row shows the placeholder in the
// meantime.
_canal.Put((Object)("iv"),(Object)(parent.mostCurrent._imgcanal.getObject()));
_args.Add(_canal.getObject());
parent.mostCurrent._imgcanal.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"empty.png",Common.PerXToCurrent(10f,main.mostCurrent.activityBA),Common.PerXToCurrent(10f,main.mostCurrent.activityBA)).getObject());
 if (true) break;

case 36:
this.state = 37;
parent.mostCurrent._imgcanal.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"empty.png",Common.PerXToCurrent(10f,main.mostCurrent.activityBA),Common.PerXToCurrent(10f,main.mostCurrent.activityBA)).getObject());
 if (true) break;

case 37:
this.state = 40;
 if (true) break;

case 39:
this.state = 40;
parent.mostCurrent._imgcanal.setBitmap(Common.LoadBitmapSample(File.getDirAssets(),"empty.png",Common.PerXToCurrent(10f,main.mostCurrent.activityBA),Common.PerXToCurrent(10f,main.mostCurrent.activityBA)).getObject());
 if (true) break;

case 40:
this.state = 41;
 if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = 56;
if (true) break;

case 43:
this.state = 44;
// The dialog is hidden as soon as the rows are built, before any thumbnail download is queued.
Common.ProgressDialogHide();
if (true) break;

case 44:
this.state = 47;
if (_args.getSize()>0) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
// Queues one call to starter's downloadImgs carrying the whole list of maps.
Common.CallSubDelayed2(main.processBA,(Object)(parent.mostCurrent._starter.getObject()),"downloadImgs",(Object)(_args));
 if (true) break;

case 47:
this.state = 50;
 if (true) break;

case 49:
this.state = 50;
Common.LogImpl("31704020","Deu errado",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("Erro"),false);
 if (true) break;

case 50:
this.state = 53;
if (parent.mostCurrent._drawermenu._getleftopen()) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
parent.mostCurrent._drawermenu._setleftopen(false);
if (true) break;

case 53:
this.state = -1;
Common.ProgressDialogHide();
 if (true) break;
            }
        }
    }
}
/**
 * Starts the create state machine with a null parent. This works because mostCurrent is static, so
 * parent.mostCurrent reads the static field without dereferencing parent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
new ResumableSub_Activity_Create(null,_firsttime).resume(processBA, null);
}
/**
 * Shows a 4-second splash only while starter._acesso is false, then sets it so later creates skip
 * the splash. It then requires the HTTPS proxy to be DIRECT and downloads the base link. When the
 * first item has redirectUrl, an empty value shows a notice and finishes, and a non-empty value
 * offers to open that URL. Every path that continues reaches case 29, which builds the drawer,
 * layouts, labels, buttons and action bar, then yields once before removing the splash and loading
 * ads.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.privonia.master.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.privonia.master.main parent;
boolean _firsttime;
anywheresoftware.b4a.objects.ImageViewWrapper _logo = null;
int _result = 0;
httpjob _j = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._fn._setstatusbarcolor(parent.mostCurrent.activityBA,parent.mostCurrent._starter._splashscreendark);
if (true) break;

case 1:
this.state = 4;
if (!parent.mostCurrent._starter._acesso) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._splashscreen.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._splashscreen.setColor(parent.mostCurrent._starter._splashscreendark);
_logo = new anywheresoftware.b4a.objects.ImageViewWrapper();
_logo.Initialize(parent.mostCurrent.activityBA,"logo");
// The logo is a square half the screen wide, centred horizontally and vertically on the 40% height
// line. For example, on a 1080x1920 px screen it sits at left 270, top 768-270=498, size 540.
parent.mostCurrent._splashscreen.AddView((View)(_logo.getObject()),Common.PerXToCurrent(25f,parent.mostCurrent.activityBA),Common.PerYToCurrent(40f,main.mostCurrent.activityBA)-Common.PerXToCurrent(25f,main.mostCurrent.activityBA),Common.PerXToCurrent(50f,main.mostCurrent.activityBA),Common.PerXToCurrent(50f,main.mostCurrent.activityBA));
// The 12 dip elevation keeps the splash drawn above sibling views added later in case 29.
parent.mostCurrent._splashscreen.setElevation((float) (Common.DipToCurrent((int) (12))));
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._splashscreen.getObject()),Common.PerXToCurrent(0f,parent.mostCurrent.activityBA),Common.PerYToCurrent(0f,parent.mostCurrent.activityBA),Common.PerXToCurrent(100f,main.mostCurrent.activityBA),Common.PerYToCurrent(100f,main.mostCurrent.activityBA));
_logo.setBitmap(Common.LoadBitmapResize(File.getDirAssets(),"iconeLateral.png",Common.PerXToCurrent(50f,main.mostCurrent.activityBA),Common.PerXToCurrent(50f,main.mostCurrent.activityBA),true).getObject());
// Returns here and resumes at case 30 after 4000 ms.
Common.Sleep(main.mostCurrent.activityBA,this,4000);
this.state = 30;
return;
case 30:
this.state = 4;
parent.mostCurrent._starter._acesso = true;
if (true) break;

case 4:
// The app only continues on a direct connection (no proxy)
this.state = 29;
// A direct connection's Proxy text contains DIRECT. When no proxy list comes back, _check returns
// an empty string, which also fails this test and leads to the error dialog.
if (Common.Not(main._check().contains("DIRECT"))) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 29;
Common.Msgbox2Async(BA.ObjectToCharSequence("N\u00e3o foi poss\u00edvel abrir o app, verifique sua conex\u00e3o"),BA.ObjectToCharSequence("Erro"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),main.processBA,false);
Common.WaitFor("msgbox_result", main.processBA, this, null);
this.state = 31;
return;
case 31:
this.state = 29;
_result = (Integer) result[0];
// Finish followed by return ends this sub without the layout setup in case 29.
parent.mostCurrent._activity.Finish();
return;

case 8:
this.state = 9;
_j = new httpjob();
_j._initialize(processBA,"",main.getObject());
// Downloads the same decoded base link that jobCategorias uses; only the first array item is
// examined here.
_j._download(parent._converter_decodificar_base64(parent.mostCurrent._starter._linkcanais));
Common.WaitFor("jobdone", main.processBA, this, _j);
this.state = 32;
return;
case 32:
this.state = 9;
_j = (httpjob) result[0];
if (true) break;

case 9:
this.state = 28;
// A failed download does not stop the app; it goes straight on to the layout setup.
if (_j._success) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_j._getstring());
_l = new anywheresoftware.b4a.objects.collections.List();
_l = _parser.NextArray();
_m = new anywheresoftware.b4a.objects.collections.Map();
// _l.Get(0) requires the array to hold at least one item.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _l.Get(0));
if (true) break;

case 12:
this.state = 27;
if (_m.ContainsKey((Object)("redirectUrl"))) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 26;
if (_m.Get((Object)("redirectUrl")).equals((Object)(""))) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 26;
Common.Msgbox2Async(BA.ObjectToCharSequence("Essa versão foi descontinuada."),BA.ObjectToCharSequence("Atenção"),"OK","","",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),main.processBA,false);
Common.WaitFor("msgbox_result", main.processBA, this, null);
this.state = 33;
return;
case 33:
this.state = 26;
_result = (Integer) result[0];
parent.mostCurrent._activity.Finish();
return;

case 19:
this.state = 20;
Common.Msgbox2Async(BA.ObjectToCharSequence("Essa versão do app foi descontinuada. Baixe agora mesmo a nova versão!"),BA.ObjectToCharSequence("Atenção"),"Baixar","","Fechar App",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),main.processBA,false);
Common.WaitFor("msgbox_result", main.processBA, this, null);
this.state = 34;
return;
case 34:
this.state = 20;
_result = (Integer) result[0];
if (true) break;

case 20:
this.state = 25;
// Any answer other than the Baixar button finishes the activity.
if (_result==DialogResponse.POSITIVE) { 
this.state = 22;
}else {
this.state = 24;
}if (true) break;

case 22:
this.state = 25;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,BA.ObjectToString(_m.Get((Object)("redirectUrl"))));
Common.StartActivity(main.processBA,(Object)(_i.getObject()));
Common.ExitApplication();
 if (true) break;

case 24:
this.state = 25;
parent.mostCurrent._activity.Finish();
return;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 27;
 if (true) break;

case 27:
this.state = 28;
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = -1;
// The drawer uses the activity as its parent with a left panel 80% of the screen wide; layouts are
// then loaded into its center and left panels.
parent.mostCurrent._drawermenu._initialize(parent.mostCurrent.activityBA,main.getObject(),"drawerMenu",(B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (java.lang.Object)(parent.mostCurrent._activity.getObject()))),Common.PerXToCurrent(80f,parent.mostCurrent.activityBA));
// The center panel is shortened by the banner height, so the banner that _chamadaads adds later
// sits below it.
parent.mostCurrent._drawermenu._getcenterpanel().setHeight((int) (Common.PerYToCurrent(100f,parent.mostCurrent.activityBA)-parent.mostCurrent._fn._getbannerheight(parent.mostCurrent.activityBA)));
parent.mostCurrent._drawermenu._getcenterpanel().LoadLayout("mainLayout",parent.mostCurrent.activityBA);
parent.mostCurrent._drawermenu._getleftpanel().LoadLayout("lateralLayout",parent.mostCurrent.activityBA);
parent.mostCurrent._imglateral.setBitmap(Common.LoadBitmap(File.getDirAssets(),"iconeLateral.png").getObject());
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Each label joins a Material Icons glyph with bold text, nudged down 1 dip; PopAll closes the
// style spans that are still open.
parent.mostCurrent._labellateralassistir.setText(BA.ObjectToCharSequence(_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(0xe639))).VerticalAlign(-Common.DipToCurrent(1)).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence("     Assistir TV Ao vivo")).PopAll().getObject()));
parent.mostCurrent._labellateralavaliar.setText(BA.ObjectToCharSequence(_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(0xe838))).VerticalAlign(-Common.DipToCurrent(1)).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence("     Avaliar Aplicativo")).PopAll().getObject()));
parent.mostCurrent._labellateralinfo.setText(BA.ObjectToCharSequence(_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr(0xe88f))).VerticalAlign(-Common.DipToCurrent(1)).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence("     Sobre o Aplicativo")).PopAll().getObject()));
// All three home buttons get the same normal, pressed and disabled colours with a corner radius of
// 30.
parent.mostCurrent._btnassistir.setBackground(parent.mostCurrent._setbtnstatelist(0xff212121,0xff000000,0x0ff12121,(int) (30)).getObject());
parent.mostCurrent._btnavaliar.setBackground(parent.mostCurrent._setbtnstatelist(0xff212121,0xff000000,0x0ff12121,(int) (30)).getObject());
parent.mostCurrent._btninfo.setBackground(parent.mostCurrent._setbtnstatelist(0xff212121,0xff000000,0x0ff12121,(int) (30)).getObject());
// Each button shows a size-80 icon above a size-22 bold caption, separated by two line breaks.
parent.mostCurrent._btnassistir.setText(BA.ObjectToCharSequence(_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size((int) (80)).Append(BA.ObjectToCharSequence(Common.Chr(0xe639))).Typeface(TypefaceWrapper.DEFAULT_BOLD).Size((int) (22)).Append(BA.ObjectToCharSequence("\n\nASSISTIR TV ONLINE")).PopAll().getObject()));
parent.mostCurrent._btnavaliar.setText(BA.ObjectToCharSequence(_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size((int) (80)).Append(BA.ObjectToCharSequence(Common.Chr(0xe838))).Typeface(TypefaceWrapper.DEFAULT_BOLD).Size((int) (22)).Append(BA.ObjectToCharSequence("\n\nAVALIAR")).PopAll().getObject()));
parent.mostCurrent._btninfo.setText(BA.ObjectToCharSequence(_cs.Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Size((int) (80)).Append(BA.ObjectToCharSequence(Common.Chr(0xe88f))).Typeface(TypefaceWrapper.DEFAULT_BOLD).Size((int) (22)).Append(BA.ObjectToCharSequence("\n\nSOBRE")).PopAll().getObject()));
// A radius of 360 makes the close button round.
parent.mostCurrent._btnfecharinfo.setBackground(parent.mostCurrent._setbtnstatelist(Colors.Red,Colors.LightGray,Colors.Black,(int) (360)).getObject());
parent.mostCurrent._btnfecharinfo.setTypeface(TypefaceWrapper.getFONTAWESOME());
parent.mostCurrent._btnfecharinfo.setTextColor(Colors.White);
parent.mostCurrent._btnfecharinfo.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf00d))));
parent.mostCurrent._btnfecharinfo.setTextSize((float) (11));
parent.mostCurrent._btnfecharinfo.setGravity(Gravity.CENTER);
parent.mostCurrent._labeltituloinfo.setText(BA.ObjectToCharSequence("Informações"));
parent.mostCurrent._labelinfo.setText(BA.ObjectToCharSequence("O aplicativo "+B4AApplication.getLabelName()+" é atualizado diariamente para que os usuários consigam acompanhar sem problemas os canais disponíveis."+Common.CRLF+"Atualmente se encontra na versão "+B4AApplication.getVersionName()+"."+Common.CRLF+"Esperamos satisfazer nossos usuários com o melhor conteúdo possível."));
parent.mostCurrent._createactionbar();
// Sleep(0) lets pending messages run before case 35 removes the splash.
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 35;
return;
case 35:
this.state = -1;
parent.mostCurrent._splashscreen.RemoveAllViews();
parent.mostCurrent._splashscreen.RemoveView();
// Ads are created only after the splash is gone. Until the interstitial is ready,
// _btnassistir_click refuses to open the list.
com.privonia.master.main._chamadaads();
if (true) break;
            }
        }
    }
}
/**
 * Empty bodies; the resumable subs receive these events through WaitFor instead.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Back closes views in layers: open drawer first, then the exit prompt on the home panel, then
 * categories back to home, then channels back to categories. It returns true for Back, so
 * HandleKeyDelayed never finishes the activity by itself; other keys go on to the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Every branch tests for Back again, so any other key changes nothing and makes the method return
// false.
if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._drawermenu._getleftopen()) { 
mostCurrent._drawermenu._setleftopen(false);
 }else 
{ if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._pcontent.getVisible()) { 
// Msgbox2 blocks until the user answers, and only SIM finishes the activity.
short _result = (short) (Common.Msgbox2(BA.ObjectToCharSequence("Deseja fechar o Aplicativo de TV Online 2020?"),BA.ObjectToCharSequence("TV Online 2020"),"SIM","","NÃO",Common.LoadBitmap(File.getDirAssets(),"iconeLateral.png").getObject(),mostCurrent.activityBA));
switch (_result) {
case DialogResponse.POSITIVE: {
mostCurrent._activity.Finish();
 break; }
}
;
 }else 
{ if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._panelclvcategoria.getVisible()) { 
mostCurrent._panelclvcategoria.setVisible(false);
mostCurrent._pcontent.setVisible(true);
 }else 
{ if (_keycode==KeyCodes.KEYCODE_BACK && mostCurrent._panellistacanais.getVisible()) { 
mostCurrent._panellistacanais.setVisible(false);
mostCurrent._panelclvcategoria.setVisible(true);
 }}}
;
 }
return _keycode==KeyCodes.KEYCODE_BACK;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Opens the categories only once the interstitial is loaded. Otherwise it shows a wait toast and
 * the home panel stays visible.
 */
public static String  _btnassistir_click() throws Exception{
if (mostCurrent._iad.getReady()) { 
mostCurrent._panelclvcategoria.setVisible(true);
mostCurrent._pcontent.setVisible(false);
if (mostCurrent._drawermenu._getleftopen()) { 
mostCurrent._drawermenu._setleftopen(false);
 };
// _jobcategorias shows the loaded interstitial before it fetches the categories.
_jobcategorias();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Carregando dados. Aguarde!"),true);
 };
return "";
}
public static void  _btnavaliar_click() throws Exception{
new ResumableSub_btnAvaliar_Click(null).resume(processBA, null);
}
/**
 * Asks for confirmation and, when the user answers Sim, opens this app's Play Store page by
 * package name.
 */
public static class ResumableSub_btnAvaliar_Click extends BA.ResumableSub {
public ResumableSub_btnAvaliar_Click(com.privonia.master.main parent) {
this.parent = parent;
}
com.privonia.master.main parent;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _i = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("Para avaliar, é necessário abrir a Play Store. Deseja continuar?"),BA.ObjectToCharSequence("Confirmação"),"Sim","","Não",Common.LoadBitmap(File.getDirAssets(),"iconeLateral.png"),main.processBA,false);
Common.WaitFor("msgbox_result", main.processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
if (true) break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// For example, package com.privonia.master gives a URL ending in details?id=com.privonia.master.
_i.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName());
Common.StartActivity(main.processBA,(Object)(_i.getObject()));
 if (true) break;

case 4:
this.state = -1;
if (true) break;
            }
        }
    }
}
public static String  _btnfecharinfo_click() throws Exception{
mostCurrent._panelfundoinfo.setVisible(false);
return "";
}
public static String  _btninfo_click() throws Exception{
// _panelfundoinfo holds the info text; _btnfecharinfo_click hides it again.
mostCurrent._panelfundoinfo.setVisible(true);
return "";
}
/**
 * The banner spans the full width at the bottom of the screen, with its top at screen height minus
 * banner height; for example, 1920 - 150 = 1770 px. The interstitial is created and loaded here
 * and reloaded in _iad_adclosed.
 */
public static String  _chamadaads() throws Exception{
mostCurrent._adsbanner.Initialize2(mostCurrent.activityBA,"adsBanner","YOUR_BANNER_AD_UNIT_ID",mostCurrent._adsbanner.SIZE_SMART_BANNER);
mostCurrent._activity.AddView((View)(mostCurrent._adsbanner.getObject()),Common.DipToCurrent((int) (0)),(int) (Common.PerYToCurrent(100f,mostCurrent.activityBA)-mostCurrent._fn._getbannerheight(mostCurrent.activityBA)),Common.PerXToCurrent(100f,mostCurrent.activityBA),mostCurrent._fn._getbannerheight(mostCurrent.activityBA));
mostCurrent._adsbanner.LoadAd();
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._iad.LoadAd();
return "";
}
/**
 * Shows the interstitial only when it is initialized and loaded. The Sleep(0) hands control back
 * at once, so callers do not wait for the ad.
 */
public static void  _chamadaintersticial() throws Exception{
new ResumableSub_chamadaIntersticial(null).resume(processBA, null);
}
public static class ResumableSub_chamadaIntersticial extends BA.ResumableSub {
public ResumableSub_chamadaIntersticial(com.privonia.master.main parent) {
this.parent = parent;
}
com.privonia.master.main parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
if (parent.mostCurrent._iad.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 7;
if (parent.mostCurrent._iad.getReady()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._iad.Show();
Common.Sleep(main.mostCurrent.activityBA,this,0);
this.state = 9;
return;
case 9:
this.state = 7;
 if (true) break;

case 7:
this.state = 8;
 if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
// Returns the proxy the system would use for an HTTPS request ("DIRECT" when there is none)
public static String  _check() throws Exception{
anywheresoftware.b4j.object.JavaObject _ps = null;
anywheresoftware.b4a.objects.collections.List _proxylist = null;
anywheresoftware.b4j.object.JavaObject _uri = null;
_ps = new anywheresoftware.b4j.object.JavaObject();
_ps = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ps.InitializeStatic("java.net.ProxySelector").RunMethod("getDefault",(Object[]) Common.Null));
_uri = new anywheresoftware.b4j.object.JavaObject();
_uri = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _uri.InitializeStatic("java.net.URI").RunMethod("create",new Object[]{(Object)("https://www.google.com")}));
_proxylist = new anywheresoftware.b4a.objects.collections.List();
// ProxySelector.select returns Proxy objects; the text of the first one is what Activity_Create
// checks for DIRECT.
_proxylist = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) _ps.RunMethod("select",new Object[]{_uri.getObject()}));
// An uninitialised or empty list yields an empty string.
if (_proxylist.IsInitialized() && _proxylist.getSize()>0) { 
return BA.ObjectToString(_proxylist.Get((int) (0)));
 }else {
return "";
 }
}
/**
 * The clicked category's group value becomes the key that jobCanais appends to the link. The
 * panels switch before the download finishes.
 */
public static String  _clvcategoria_itemclick(int _index,Object _value) throws Exception{
mostCurrent._starter._chavecanal = BA.ObjectToString(_value);
_jobcanais();
mostCurrent._pcontent.setVisible(false);
mostCurrent._panelclvcategoria.setVisible(false);
mostCurrent._panellistacanais.setVisible(true);
return "";
}
public static String  _clvlistacanais_itemclick(int _index,Object _value) throws Exception{
// This sub opens the progress dialog but does not hide it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("Listando canais..."),anywheresoftware.b4a.keywords.Common.False);
// The value is the row's media_url, passed to playerscreen through starter._linktv.
mostCurrent._starter._linktv = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._playerscreen.getObject()));
return "";
}
/**
 * Encodes the UTF-8 bytes as Base64; for example, abc gives YWJj.
 */
public static String  _converter_base64(String _linkvideo) throws Exception{
byte[] _linkbyte = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _b64link = "";
_linkbyte = _linkvideo.getBytes("UTF8");
_su = new anywheresoftware.b4a.objects.StringUtils();
_b64link = _su.EncodeBase64(_linkbyte);
return _b64link;
}
/**
 * The inverse of _converter_base64: Base64 text to bytes, read back as UTF-8, so YWJj gives abc.
 */
public static String  _converter_decodificar_base64(String _linkb64) throws Exception{
byte[] _linkdecodificado = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
_linkdecodificado = _su.DecodeBase64(_linkb64);
return anywheresoftware.b4a.keywords.Common.BytesToString(_linkdecodificado,(int) (0),_linkdecodificado.length,"UTF8");
}
/**
 * Builds the custom action bar: a centred bold title and a square menu button at the left edge.
 * Both are sized from _actionbar's height, so _actionbar must already have its size when this
 * runs.
 */
public static String  _createactionbar() throws Exception{
// A duration of 0 sets the bar colour immediately, with no animation.
mostCurrent._actionbar.SetColorAnimated((int) (0),(int) (0),mostCurrent._starter._primarycolor);
mostCurrent._title.Initialize(mostCurrent.activityBA,"");
mostCurrent._title.setTextColor(mostCurrent._starter._textcolor);
mostCurrent._title.setTextSize((float) (20));
mostCurrent._title.setText(BA.ObjectToCharSequence("TV Online 2020"));
mostCurrent._title.setGravity(Gravity.CENTER);
mostCurrent._title.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// The title starts at 20% of the width and is 60% wide, leaving 20% on each side; on a 1080 px
// screen that is left 216, width 648.
mostCurrent._actionbar.AddView((View)(mostCurrent._title.getObject()),Common.PerXToCurrent(20f,mostCurrent.activityBA),Common.PerXToCurrent(0f,mostCurrent.activityBA),Common.PerXToCurrent(60f,mostCurrent.activityBA),mostCurrent._actionbar.getHeight());
mostCurrent._menubutton.Initialize(mostCurrent.activityBA,"menuButton");
mostCurrent._menubutton.setColor(Colors.Transparent);
mostCurrent._menubutton.setTextColor(mostCurrent._starter._textcolor);
mostCurrent._menubutton.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._menubutton.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe5d2))));
mostCurrent._menubutton.setTextSize((float) (32));
mostCurrent._fn._setbuttonpadding(mostCurrent.activityBA,mostCurrent._menubutton);
mostCurrent._ac.SetClickEffect(mostCurrent.activityBA,(View)(mostCurrent._menubutton.getObject()),true);
// The menu button is a square whose side equals the bar height, at the top-left corner.
mostCurrent._actionbar.AddView((View)(mostCurrent._menubutton.getObject()),Common.PerXToCurrent(0f,mostCurrent.activityBA),Common.PerXToCurrent(0f,mostCurrent.activityBA),mostCurrent._actionbar.getHeight(),mostCurrent._actionbar.getHeight());
return "";
}
/**
 * Each call re-initialises the shared _panellista with a new panel, so earlier rows keep their own
 * views. The row is 10% of the screen height, starts 5 dip in from the left and is 5 dip narrower
 * than the screen.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistacanais() throws Exception{
mostCurrent._panellista.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellista.setLeft((int) (Common.PerXToCurrent(0f,mostCurrent.activityBA)+Common.DipToCurrent(5)));
mostCurrent._panellista.setWidth((int) (Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(5)));
mostCurrent._panellista.setHeight((int) (Common.PerYToCurrent(10f,mostCurrent.activityBA)));
mostCurrent._panellista.LoadLayout("layoutLabels",mostCurrent.activityBA);
mostCurrent._panellista.RemoveView();
mostCurrent._panellista.setColor((int) (0xff757575));
return mostCurrent._panellista;
}
/**
 * Same as _createlistacanais, except that it loads labelClvCategorias.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistacategorias() throws Exception{
mostCurrent._panellista.Initialize(mostCurrent.activityBA,"");
mostCurrent._panellista.setLeft((int) (Common.PerXToCurrent(0f,mostCurrent.activityBA)+Common.DipToCurrent(5)));
mostCurrent._panellista.setWidth((int) (Common.PerXToCurrent(100f,mostCurrent.activityBA)-Common.DipToCurrent(5)));
mostCurrent._panellista.setHeight((int) (Common.PerYToCurrent(10f,mostCurrent.activityBA)));
mostCurrent._panellista.LoadLayout("labelClvCategorias",mostCurrent.activityBA);
mostCurrent._panellista.RemoveView();
mostCurrent._panellista.setColor((int) (0xff757575));
return mostCurrent._panellista;
}
public static String  _globals() throws Exception{
mostCurrent._ac = new de.amberhome.objects.appcompat.AppCompatBase();
mostCurrent._splashscreen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._drawermenu = new b4xdrawer();
mostCurrent._actionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._menubutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pcontent = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labellateralassistir = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labellateralavaliar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labellateralinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panellateral = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imglateral = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._btnassistir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnavaliar = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelcanal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgcanal = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._panelimgview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._clvlistacanais = new b4a.example3.customlistview();
mostCurrent._clvcategoria = new b4a.example3.customlistview();
mostCurrent._panellista = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelcategoria = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelclvcategoria = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panellistacanais = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._adsbanner = new AdViewWrapper();
mostCurrent._iad = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._panelfundoinfo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelinfo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labeltituloinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnfecharinfo = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Loads the next interstitial once one is closed, so _btnassistir_click can find one ready again.
 */
public static String  _iad_adclosed() throws Exception{
mostCurrent._iad.LoadAd();
return "";
}
public static void  _jobcanais() throws Exception{
new ResumableSub_jobCanais(null).resume(processBA, null);
}
public static void  _jobcategorias() throws Exception{
new ResumableSub_jobCategorias(null).resume(processBA, null);
}
/**
 * From the drawer: on the home panel it acts like the Assistir button; anywhere else it only
 * closes the drawer.
 */
public static String  _labellateralassistir_click() throws Exception{
if (mostCurrent._pcontent.getVisible()) { 
_btnassistir_click();
 }else {
mostCurrent._drawermenu._setleftopen(false);
 };
return "";
}
/**
 * Unlike the info entry, this leaves the drawer open behind the dialog.
 */
public static String  _labellateralavaliar_click() throws Exception{
_btnavaliar_click();
return "";
}
public static String  _labellateralinfo_click() throws Exception{
mostCurrent._drawermenu._setleftopen(false);
_btninfo_click();
return "";
}
public static String  _menubutton_click() throws Exception{
mostCurrent._drawermenu._setleftopen(true);
return "";
}
public static String  _panelclvcategoria_click() throws Exception{
return "";
}
public static String  _panelfundoinfo_click() throws Exception{
return "";
}
public static String  _panelinfo_click() throws Exception{
return "";
}
public static String  _panellateral_click() throws Exception{
return "";
}
public static String  _panellistacanais_click() throws Exception{
return "";
}
/**
 * Runs each module's process globals once per process, in a fixed order. The guard is set before
 * the calls, so a failure is not retried; any exception is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
		        main._process_globals();
		        starter._process_globals();
		        fn._process_globals();
		        playerscreen._process_globals();
		        firebasemessaging._process_globals();
		        httputils2service._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
return "";
}
// Builds a rounded button background with normal, pressed and disabled colors
public static ColorDrawable  _setbtnstatelist(int _normal,int _press,int _disabled,int _round) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdenabled = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdpressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cddisabled = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _cr = null;
_cdenabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdenabled.Initialize(_normal,_round);
_cdpressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdpressed.Initialize(_press,_round);
_cddisabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cddisabled.Initialize(_disabled,_round);
_cr = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_cr.Initialize();
// StateListDrawable uses the first state that matches, so enabled-and-not-pressed comes first,
// then pressed, then disabled.
_cr.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(Drawable)(_cdenabled.getObject()));
_cr.AddState(android.R.attr.state_pressed,(Drawable)(_cdpressed.getObject()));
_cr.AddState(-android.R.attr.state_enabled,(Drawable)(_cddisabled.getObject()));
// The StateListDrawable is returned inside a ColorDrawable wrapper; callers only use getObject,
// which hands back the state list.
return (ColorDrawable) AbsObjectWrapper.ConvertToWrapper(new ColorDrawable(), (Drawable) _cr.getObject());
}

    /**
     * Raises activity_resume after onResume returns, and only if the instance it was posted for is
     * still mostCurrent. The weak reference keeps the queued message from holding on to the
     * activity.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main current = main.mostCurrent;
            if (current == null || current != activity.get())
                return;
            main.processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (current != main.mostCurrent)
                return;
            main.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Raises activity_keypress; a null or true result counts as consumed. If the handler returns
     * false for Back, the activity finishes itself, so Back is always reported as handled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (handled == null || handled)
                return true;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                main.this.finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Raises <eventname>_click with the item title as sender, and consumes the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current layout has a width, then pins its layout params to the
     * measured size and runs afterFirstLayout once. A poll that arrives after that, or when no
     * instance is current, does nothing.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (main.afterFirstLayout)
                return;
            if (main.mostCurrent == null)
                return;
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Freezes the layout's width and height at their measured pixel values.
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            main.afterFirstLayout = true;
            main.mostCurrent.afterFirstLayout();
        }
    }
}
