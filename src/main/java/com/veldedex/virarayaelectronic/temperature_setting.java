package com.veldedex.virarayaelectronic;

/**
 * The temperature_setting screen. Nothing starts it: main and vr_service only ask whether it is shown, initialize
 * its process globals, and name it as a CallSub target, which is skipped while it is not running.
 */
public class temperature_setting {
public static temperature_setting mostCurrent;
public static Class<?> getObject() {
return temperature_setting.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
