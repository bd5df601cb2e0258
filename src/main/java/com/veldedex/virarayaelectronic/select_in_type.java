package com.veldedex.virarayaelectronic;

/**
 * The select_in_type screen. Nothing starts it: main and vr_service only ask whether it is shown, initialize
 * its process globals, and name it as a CallSub target, which is skipped while it is not running.
 */
public class select_in_type {
public static select_in_type mostCurrent;
public static Class<?> getObject() {
return select_in_type.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
