package com.privonia.master;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Runs the job's GET on another thread, then completes the job on the main thread with the body,
 * or with null when it failed. Spaces and other letters in the link's path are escaped first.
 */
public static void  _submitjob(final httpjob _job) {
new Thread(() -> {
byte[] _body = null;
try {
URL _u = new URL(_job._link);
// The multi-argument URI constructor quotes characters that are not allowed in the path and query.
// The fragment is dropped.
URI _uri = new URI(_u.getProtocol(), _u.getUserInfo(), _u.getHost(), _u.getPort(), _u.getPath(), _u.getQuery(), null);
HttpURLConnection _con = (HttpURLConnection) new URL(_uri.toASCIIString()).openConnection();
// Any status outside 200-299 counts as a failure. Example: 404 / 100 is 4.
if (_con.getResponseCode() / 100 != 2) throw new IOException("HTTP " + _con.getResponseCode());
try (InputStream _in = _con.getInputStream()) {
_body = _in.readAllBytes();
}
} catch (Exception e) {
_body = null;
}
final byte[] _result = _body;
// _complete runs on the main looper, never on this worker thread.
BA.handler.post(() -> _job._complete(_result));
}).start();
}
}
