/*
 * Builds a vertically scrolling list of panels, each paired with a value, and reports taps on them
 * to a callback. _initialize must run first to set up the value list, callback and divider size.
 * _designercreateview then wraps the host view and creates the scroll view and inner panel that
 * _add, _clear and _scrolltoitem all use. Each _add places a panel at the inner panel's running
 * height and then grows that height, so a value's index in _values matches its panel's child
 * index.
 */
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class customlistview {
public BA ba;
public Object _callback = null;
public String _eventname = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _base = null;
public ScrollView _sv = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
public int _dividersize = 0;

public String  _initialize(BA _ba,Object _vcallback,String _veventname) throws Exception{
ba = new BA(_ba, this);
_callback = _vcallback;
_eventname = _veventname;
_values = new anywheresoftware.b4a.objects.collections.List();
_values.Initialize();
// Gap left below every item; 2 dip is 4 px at xhdpi.
_dividersize = Common.DipToCurrent(2);
return "";
}
/**
 * A vertical ScrollView fills the base view; the items are stacked in the panel inside it.
 */
public String  _designercreateview(Object _vbase,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_base = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_vbase));
_sv = new ScrollView(ba.context);
((ViewGroup) _base.getObject()).addView(_sv, new FrameLayout.LayoutParams(-1, -1));
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
// Starts at zero height; it grows only through the setHeight calls in _add.
_sv.addView((View)(_panel.getObject()), new FrameLayout.LayoutParams(-1, 0));
return "";
}
/**
 * The item keeps its own height and goes below the last one. A tap on it raises
 * <event>_ItemClick(index, value) on the callback.
 */
public String  _add(anywheresoftware.b4a.objects.B4XViewWrapper _pnl,Object _value) throws Exception{
// Read before the value is added, so the first item gets 0 and each click lambda keeps its own
// index.
final int _index = _values.getSize();
_pnl.setTop(_panel.getHeight());
_panel.getObject().addView((View)(_pnl.getObject()));
// Example: two 100 px items with a 4 px divider give tops of 0 and 104 and leave the panel 208 px
// tall.
_panel.setHeight((int) (_panel.getHeight()+_pnl.getHeight()+_dividersize));
_values.Add(_value);
_pnl.getObject().setOnClickListener(v -> Common.CallSubNew3(ba,_callback,_eventname+"_ItemClick",(Object)(_index),_value));
return "";
}
public String  _clear() throws Exception{
_panel.RemoveAllViews();
_panel.setHeight((int) (0));
// A fresh empty list, so indices restart at 0 on the next _add.
_values.Initialize();
return "";
}
public int  _getsize() throws Exception{
return _values.getSize();
}
public String  _scrolltoitem(int _index) throws Exception{
// The index is a child index of the inner panel, which equals the value index while only _add
// fills it.
_sv.scrollTo(0,((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _panel.getObject().getChildAt(_index))).getTop());
return "";
}
}
