package com.veldedex.virarayaelectronic;

/**
 * The httputils2service module: it holds no process globals, and main initializes it with the others.
 */
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
}
