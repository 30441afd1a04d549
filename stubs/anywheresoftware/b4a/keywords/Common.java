// Stand-in for the B4A runtime's keywords (the real library can't be had): Sleep and Wait For,
// subs called later, dialogs, toasts, bitmaps and the screen's units, on the Android platform.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class Common {
	public static float Density = 1;
	public static final String CRLF = "\n";
	public static final Object Null = null;
	public static final boolean False = false;

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	public static void Sleep(BA ba, BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(() -> BA.resume(rs, ba, null), milliseconds);
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		BA.addWaiting(event, ba, rs, senderFilter);
	}

	public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
		BA.handler.post(() -> BA.callSub(ba.sender, module, sub, arg));
	}

	public static Object CallSubNew3(BA ba, Object module, String sub, Object arg1, Object arg2) {
		return BA.callSub(ba.sender, module, sub, arg1, arg2);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		Msgbox.progressDialog = ProgressDialog.show(ba.activity(), "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (Msgbox.progressDialog != null)
			Msgbox.progressDialog.dismiss();
		Msgbox.progressDialog = null;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Shows the dialog; its answer (a DialogResponse) goes to listener. */
	static AlertDialog msgbox(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba, boolean cancelable, DialogInterface.OnClickListener listener) {
		Activity a = ba.activity();
		AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title).setCancelable(cancelable);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		if (positive.length() > 0)
			b.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			b.setNegativeButton(negative, listener);
		AlertDialog d = b.show();
		Msgbox.msgboxes.add(d);
		d.setOnDismissListener(x -> Msgbox.msgboxes.remove(d));
		return d;
	}

	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		return msgbox(message, title, positive, cancel, negative, icon.getObject(), ba, cancelable,
				(d, which) -> ba.raiseEventFromUI(d, "msgbox_result", which));
	}

	/** Modal: runs the main message loop until the dialog is answered. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) throws Exception {
		int[] result = {DialogResponse.CANCEL, 0};
		msgbox(message, title, positive, cancel, negative, icon, ba, false, (d, which) -> {
			result[0] = which;
			result[1] = 1;
		});
		MessageQueue queue = Looper.myQueue();
		Method next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		while (result[1] == 0) {
			Message m = (Message) next.invoke(queue);
			if (m == null)
				break;
			m.getTarget().dispatchMessage(m);
		}
		return result[0];
	}

	public static void StartActivity(BA ba, Object activity) {
		Context c = ba.activity() == null ? BA.applicationContext : ba.activity();
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, (Class<?>) activity);
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	/**
	 * In this stub only the activities still alive are finished and the process keeps running,
	 * unlike the real keyword, which ends the application's process.
	 */
	public static void ExitApplication() {
		for (WeakReference<Activity> w : BA.activities)
			if (w.get() != null)
				w.get().finish();
		BA.activities.clear();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		try (InputStream in = File.OpenInput(dir, fileName)) {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		}
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws Exception {
		CanvasWrapper.BitmapWrapper b = LoadBitmap(dir, fileName);
		Bitmap bmp = b.getObject();
		float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
		if (keepAspectRatio)
			b.setObject(Bitmap.createScaledBitmap(bmp, Math.max(1, (int) (bmp.getWidth() * scale)), Math.max(1, (int) (bmp.getHeight() * scale)), true));
		else
			b.setObject(Bitmap.createScaledBitmap(bmp, width, height, true));
		return b;
	}

	/** Decodes a smaller copy when the file is at least twice the size asked. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws Exception {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = File.OpenInput(dir, fileName)) {
			BitmapFactory.decodeStream(in, null, o);
		}
		int sample = 1;
		while (o.outWidth / (sample * 2) >= maxWidth && o.outHeight / (sample * 2) >= maxHeight)
			sample *= 2;
		o = new BitmapFactory.Options();
		o.inSampleSize = sample;
		try (InputStream in = File.OpenInput(dir, fileName)) {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in, null, o));
			return b;
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getHeight());
	}

	public static char Chr(int codePoint) {
		return (char) codePoint;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
		return new String(data, start, length, charset);
	}
}
