package com.veldedex.virarayaelectronic;

/**
 * The co2_sensor_value screen. Nothing starts it: main and vr_service only ask whether it is shown, initialize
 * its process globals, and name it as a CallSub target, which is skipped while it is not running.
 */
public class co2_sensor_value {
public static co2_sensor_value mostCurrent;
public static Class<?> getObject() {
return co2_sensor_value.class;
}
public static String  _process_globals() throws Exception{
return "";
}
}
