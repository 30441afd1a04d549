/*
 * Splits a parent view into a full-size center panel and a left panel whose visibility is the
 * drawer's open state. _initialize must run before any getter or setter, since they all read the
 * panels it creates.
 */
package com.privonia.master;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdrawer {
public BA ba;
public anywheresoftware.b4a.objects.B4XViewWrapper _mcenterpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _mleftpanel = null;

/**
 * The center panel fills the parent. The left panel, width wide, lies over its left side and is
 * hidden until the drawer opens.
 */
public String  _initialize(BA _ba,Object _callback,String _eventname,anywheresoftware.b4a.objects.B4XViewWrapper _parent,int _width) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
ba = new BA(_ba, this);
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
// Added first, so the left panel added after it is drawn above it.
_parent.AddView((View)(_p.getObject()),(int) (0),(int) (0),_parent.getWidth(),_parent.getHeight());
_mcenterpanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_p.getObject()));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"");
_parent.AddView((View)(_p.getObject()),(int) (0),(int) (0),_width,_parent.getHeight());
_mleftpanel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (View)(_p.getObject()));
// The drawer starts closed.
_mleftpanel.setVisible(false);
return "";
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getcenterpanel() throws Exception{
return _mcenterpanel;
}
public anywheresoftware.b4a.objects.B4XViewWrapper  _getleftpanel() throws Exception{
return _mleftpanel;
}
public boolean  _getleftopen() throws Exception{
// No separate flag is kept, so anything else that hides the left panel also closes the drawer.
return _mleftpanel.getVisible();
}
public String  _setleftopen(boolean _b) throws Exception{
_mleftpanel.setVisible(_b);
return "";
}
}
