package com.privonia.master;

import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.io.OutputStream;

/**
 * Process-wide state shared by the activities: the channel list link, the chosen stream in linktv
 * and the app's colors.
 */
public class starter {
public static BA processBA;
public static String _linkcanais = "";
public static String _chavecanal = "";
public static String _linktv = "";
public static boolean _acesso = false;
public static int _splashscreendark = 0;
public static int _primarycolor = 0;
public static int _textcolor = 0;

public static Class<?> getObject() {
    return starter.class;
}
/**
 * linkcanais is the Base64 of the channel server's list URL, http://localhost:18089/canais/ (the
 * channel server stand-in in stubs/).
 */
public static String  _process_globals() throws Exception{
// processBA is built anew each time the process globals are set up.
processBA = new BA(BA.applicationContext, null, null, "com.privonia.master", "com.privonia.master.starter");
_linkcanais = "aHR0cDovL2xvY2FsaG9zdDoxODA4OS9jYW5haXMv";
_chavecanal = "";
_linktv = "";
_acesso = false;
// Colors are ARGB ints. The leading 0xff makes them opaque.
_splashscreendark = (int) (0xff0d47a1);
_primarycolor = (int) (0xff1565c0);
_textcolor = Colors.White;
return "";
}
/**
 * Each entry is a Map with url, nome and iv. Every thumbnail is requested at once; jobdone saves
 * each one that arrives and shows it on its row's ImageView.
 */
public static String  _downloadimgs(anywheresoftware.b4a.objects.collections.List _lista) throws Exception{
anywheresoftware.b4a.objects.collections.Map _canal = null;
httpjob _j = null;
int _x = 0;
// An empty list starts no job. Each job is named after the channel's nome, which later becomes the
// file name.
for (_x = 0; _x <= _lista.getSize()-1; _x++) {
_canal = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _lista.Get(_x));
_j = new httpjob();
// starter is the target, so JobDone is handled by _jobdone here.
_j._initialize(processBA,BA.ObjectToString(_canal.Get((Object)("nome"))),starter.getObject());
// The entry's Map travels with the job so that _jobdone can find its url and ImageView.
_j._tag = _canal.getObject();
_j._download(BA.ObjectToString(_canal.Get((Object)("url"))));
}
return "";
}
/**
 * The image is saved as imagens/<nome>.png or .jpg after the URL's type, the names that main looks
 * for before downloading again. A failed download leaves the placeholder.
 */
public static String  _jobdone(httpjob _j) throws Exception{
anywheresoftware.b4a.objects.collections.Map _canal = null;
String _arquivo = "";
OutputStream _out = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
if (_j._success) { 
_canal = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _j._tag);
// Only a url ending in .png, in any case, gives .png; every other url gives .jpg. Example: nome
// Jornal 24h with a .PNG url gives Jornal 24h.png.
_arquivo = _j._jobname+(BA.ObjectToString(_canal.Get((Object)("url"))).toLowerCase(BA.cul).endsWith(".png") ? ".png" : ".jpg");
// false: an existing file of that name is replaced, not appended to.
_out = File.OpenOutput(File.getDirInternal()+"/imagens",_arquivo,false);
_out.write(_j._getbytes());
// The stream is closed before LoadBitmap reads the file back.
_out.close();
_iv = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView) _canal.Get((Object)("iv")));
_iv.setBitmap(Common.LoadBitmap(File.getDirInternal()+"/imagens",_arquivo).getObject());
 };
return "";
}
}
