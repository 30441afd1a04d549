/*
 * Static UI helpers that take the caller's BA: one colors the activity's status bar, one picks a
 * banner height from the screen height, and one clears a button's padding.
 */
package com.privonia.master;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class fn {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _setstatusbarcolor(BA _ba,int _clr) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ba.activity);
// getWindow is called by reflection with no arguments, and its result is wrapped again so
// setStatusBarColor can be invoked on it.
_window = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getWindow",(Object[]) Common.Null));
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_clr)});
return "";
}
/**
 * Height of the smart banner: 32 dip on screens up to 400 dip tall, 50 dip up to 720 dip, else 90
 * dip.
 */
public static int  _getbannerheight(BA _ba) throws Exception{
// PerYToCurrent(100) is the full activity height in pixels. Example: 640 dip at xhdpi is 1280 px,
// above 800 but not above 1440, so 50 dip (100 px) is returned.
if (Common.PerYToCurrent(100f,_ba)<=Common.DipToCurrent(400)) { 
return Common.DipToCurrent(32);
 }else if (Common.PerYToCurrent(100f,_ba)<=Common.DipToCurrent(720)) { 
return Common.DipToCurrent(50);
 };
return Common.DipToCurrent(90);
}
public static String  _setbuttonpadding(BA _ba,ButtonWrapper _btn) throws Exception{
// Left, top, right and bottom are all set to zero.
_btn.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
}
