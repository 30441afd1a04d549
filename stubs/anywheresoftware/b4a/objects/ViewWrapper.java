// Stand-in for the B4A runtime's view wrappers (the real library can't be had): position and size
// kept in the view's layout params, a click raising "<event>_click", child views and layouts.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Sets the new view up to raise its events through ba. */
	protected void innerInitialize(BA ba, String eventName, T view) {
		setObject(view);
		view.setId(++lastId);
		String event = eventName.toLowerCase(BA.cul);
		if (event.length() > 0 && ba.subExists(event + "_click"))
			view.setOnClickListener(v -> ba.raiseEventFromUI(v, event + "_click"));
	}

	FrameLayout.LayoutParams lp() {
		View v = getObject();
		if (!(v.getLayoutParams() instanceof FrameLayout.LayoutParams))
			v.setLayoutParams(new FrameLayout.LayoutParams(v.getWidth(), v.getHeight()));
		return (FrameLayout.LayoutParams) v.getLayoutParams();
	}

	void set(Runnable change) {
		change.run();
		getObject().requestLayout();
	}

	public int getLeft() {
		return lp().leftMargin;
	}

	public void setLeft(int left) {
		set(() -> lp().leftMargin = left);
	}

	public int getTop() {
		return lp().topMargin;
	}

	public void setTop(int top) {
		set(() -> lp().topMargin = top);
	}

	public int getWidth() {
		return lp().width >= 0 ? lp().width : getObject().getWidth();
	}

	public void setWidth(int width) {
		set(() -> lp().width = width);
	}

	public int getHeight() {
		return lp().height >= 0 ? lp().height : getObject().getHeight();
	}

	public void setHeight(int height) {
		set(() -> lp().height = height);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	/**
	 * Sets toColor at once and ignores duration and fromColor, unlike B4A, which animates the
	 * background from one colour to the other over duration milliseconds.
	 */
	public void SetColorAnimated(int duration, int fromColor, int toColor) {
		setColor(toColor);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	public void RemoveView() {
		if (getObject().getParent() != null)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void AddView(View view, int left, int top, int width, int height) {
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height);
		p.leftMargin = left;
		p.topMargin = top;
		((ViewGroup) getObject()).addView(view, p);
	}

	public void RemoveAllViews() {
		((ViewGroup) getObject()).removeAllViews();
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, (ViewGroup) getObject(), getWidth(), getHeight());
	}
}
