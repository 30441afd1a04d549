// Stand-in for the B4A runtime's layout loader. A layout is a JSON array in the app's assets,
// "<name>.json": each view's name, type (Panel, Label, Button, ImageView, SimpleExoPlayerView or
// CustomView with its class), parent and the looks that show it; the activity's "_<name>" fields get
// the new views, then the layout's designer script places them.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Text grows with the screen's diagonal against a 320 x 480 dip screen, by the scale rate. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * (Math.hypot(width, height) / Common.Density / Math.hypot(320, 480) - 1);
		for (ViewWrapperAndAnchor v : views.values())
			if (v.vw.getObject() instanceof TextView) {
				TextView t = (TextView) v.vw.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * factor));
			}
	}

	public static void loadLayout(String file, BA ba, ViewGroup parent, int width, int height) throws Exception {
		LayoutBuilder.width = width;
		LayoutBuilder.height = height;
		JSONArray layout;
		// The real runtime reads the designer's binary .bal layout files rather than JSON.
		try (InputStream in = File.OpenInput(File.getDirAssets(), file + ".json")) {
			layout = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = 0; i < layout.length(); i++) {
			JSONObject o = layout.getJSONObject(i);
			String name = o.getString("name"), type = o.getString("type");
			ViewWrapper<?> w;
			Object field;
			if (type.equals("CustomView")) {
				PanelWrapper base = new PanelWrapper();
				base.Initialize(ba, "");
				w = base;
				field = Class.forName(o.getString("class")).getConstructor().newInstance();
				field.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(field, ba, ba.activity.getClass(), name);
			} else {
				w = (ViewWrapper<?>) Class.forName("anywheresoftware.b4a.objects." + type + "Wrapper").getConstructor().newInstance();
				w.getClass().getMethod("Initialize", BA.class, String.class).invoke(w, ba, name);
				field = w;
			}
			View v = w.getObject();
			((ViewGroup) (o.has("parent") ? views.get(o.getString("parent")).vw.getObject() : parent)).addView(v, new FrameLayout.LayoutParams(0, 0));
			if (o.has("color"))
				v.setBackgroundColor(Color.parseColor(o.getString("color")));
			if (o.has("textColor"))
				((TextView) v).setTextColor(Color.parseColor(o.getString("textColor")));
			if (o.has("textSize"))
				((TextView) v).setTextSize((float) o.getDouble("textSize"));
			if (o.has("gravity"))
				((TextView) v).setGravity(o.getInt("gravity"));
			w.setVisible(o.optBoolean("visible", true));
			if (field != w)
				field.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(field, v, new LabelWrapper(), new Map());
			views.put(name, new ViewWrapperAndAnchor(w));
			try {
				Field f = ba.activity.getClass().getField("_" + name);
				f.set(ba.activity, field);
			} catch (NoSuchFieldException e) {
				// a view that the activity doesn't keep
			}
		}
		Class.forName(ba.activity.getClass().getPackage().getName() + ".designerscripts.LS_" + file.toLowerCase(BA.cul))
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, Common.Density);
	}
}
