// Stand-in for the AppCompat wrapper library: only the click ripple.
package de.amberhome.objects.appcompat;

import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AppCompatBase {
	public void SetClickEffect(BA ba, View view, boolean borderless) {
		view.setForeground(new RippleDrawable(ColorStateList.valueOf(0x40000000), null, borderless ? null : new android.graphics.drawable.ColorDrawable(0xffffffff)));
	}
}
