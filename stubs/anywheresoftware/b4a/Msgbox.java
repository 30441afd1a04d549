// Stand-in for the B4A runtime's dialog keeper: the open progress dialog and message boxes.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	public static Dialog progressDialog;
	public static final ArrayList<Dialog> msgboxes = new ArrayList<>();

	public static void dismiss(boolean includeProgressDialog) {
		isDismissing = true;
		for (Dialog d : new ArrayList<>(msgboxes))
			d.dismiss();
		msgboxes.clear();
		if (includeProgressDialog && progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
