// Stand-in for the B4A runtime's BA (the real library can't be had): it raises events on a module's
// "_<event>" subs, resumes subs waiting in Wait For, and knows the module's activity.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
	static final ArrayList<Object[]> waiting = new ArrayList<>();
	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final Object sender;
	HashMap<String, Method> htSubs = new HashMap<>();

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sender = null;
		sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		if (processBA != null)
			htSubs = processBA.htSubs;
		applicationContext = context.getApplicationContext();
		if (activity != null)
			activities.add(new WeakReference<>(activity));
	}

	/** The BA of a class module instance: events it raises come from that instance. */
	public BA(BA parent, Object sender) {
		context = parent == null ? applicationContext : parent.context;
		activity = parent == null ? null : parent.activity;
		vg = parent == null ? null : parent.vg;
		processBA = parent;
		sharedProcessBA = parent == null ? new SharedProcessBA() : parent.sharedProcessBA;
		this.sender = sender;
	}

	/** The activity this BA shows on: its own, or the process' current one. */
	public Activity activity() {
		if (activity != null)
			return activity;
		BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1), m);
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	/**
	 * In this stub no pause state is kept, while the real runtime records it so that events can be
	 * held back while the activity is paused.
	 */
	public void setActivityPaused(boolean value) {
	}

	public boolean runHook(String hookName, Object target, Object[] args) {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEventFromUI(Object sender, String event, Object... params) {
		return raiseEvent2(sender, true, event, false, params);
	}

	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
		handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params));
	}

	/** A sub waiting for this event resumes first; else the module's sub runs, if it has one. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		// Neither allowDuringPause nor throwErrorIfMissingSub is read here, so events run even
		// while the activity is paused and a missing sub just gives null; the real runtime drops
		// events during a pause unless allowDuringPause is set.
		event = event.toLowerCase(cul);
		if (resumeWaiting(sender, event, params))
			return null;
		Method m = htSubs.get(event);
		return m == null ? null : invoke(m, null, params);
	}

	static boolean resumeWaiting(Object sender, String event, Object[] params) {
		for (Object[] w : waiting) {
			if (w[0].equals(event) && (w[3] == null || w[3] == sender)) {
				waiting.remove(w);
				resume((ResumableSub) w[2], (BA) w[1], params);
				return true;
			}
		}
		return false;
	}

	public static void addWaiting(String event, BA ba, ResumableSub rs, Object sender) {
		waiting.add(new Object[] {event.toLowerCase(cul), ba, rs, sender});
	}

	public static void resume(ResumableSub rs, BA ba, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Calls a module's sub: module is a Class (static subs) or a class module's instance. */
	public static Object callSub(Object sender, Object module, String sub, Object... params) {
		sub = sub.toLowerCase(cul);
		if (resumeWaiting(sender, sub, params))
			return null;
		Class<?> cls = module instanceof Class ? (Class<?>) module : module.getClass();
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().equals("_" + sub))
				return invoke(m, module instanceof Class ? null : module, params);
		return null;
	}

	static Object invoke(Method m, Object target, Object[] params) {
		try {
			return m.invoke(target, params == null ? new Object[0] : params);
		} catch (Exception e) {
			throw new RuntimeException(e.getCause() == null ? e : e.getCause());
		}
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
}
