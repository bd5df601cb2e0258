package com.veldedex.virarayaelectronic;

/**
 * The size module: it holds no process globals, and main initializes it with the others.
 */
public class size {
public static String  _process_globals() throws Exception{
return "";
}
}
