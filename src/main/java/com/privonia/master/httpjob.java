package com.privonia.master;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public Object _target = null;
public Object _tag = null;
public String _link = "";
byte[] _bytes = null;

public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = new BA(_ba, this);
_jobname = _name;
_target = _targetmodule;
return "";
}
/**
 * This only starts the request. The result arrives later through _complete.
 */
public String  _download(String _link) throws Exception{
this._link = _link;
httputils2service._submitjob(this);
return "";
}
/**
 * Called on the main thread when the request ends: a null body is a failure. JobDone is raised on
 * the target with this job as the sender, which resumes a Wait For on it.
 */
public String  _complete(byte[] _body) {
_success = _body != null;
_bytes = _body;
// CallSubDelayed2 posts the event, so JobDone runs after _complete has returned.
Common.CallSubDelayed2(ba,_target,"JobDone",(Object)(this));
return "";
}
public String  _getstring() throws Exception{
// The body is read as UTF-8.
return Common.BytesToString(_bytes,(int) (0),_bytes.length,"UTF8");
}
public byte[]  _getbytes() throws Exception{
return _bytes;
}
}
