/*
 * Holds only an empty process-globals hook returning an empty string.
 */
package com.privonia.master;

public class firebasemessaging {
public static String  _process_globals() throws Exception{
return "";
}
}
