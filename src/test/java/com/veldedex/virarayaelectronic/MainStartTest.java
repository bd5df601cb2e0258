package com.veldedex.virarayaelectronic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import org.junit.Test;

/**
 * The start: main, launched by the host, runs until its signature check ends it. Running this test
 * alone prints what the screen shows and how main ended.
 */
public class MainStartTest extends AppTest {
    @Test
    public void launchedMainEndsAtTheSignatureCheck() {
        Throwable end = launchMain();
        List<String> screen = texts(main.mostCurrent.getWindow().getDecorView());
        System.out.println("Screen of main: " + (screen.isEmpty() ? "(no text)" : String.join(" | ", screen)));
        StringWriter trace = new StringWriter();
        if (end != null)
            end.printStackTrace(new PrintWriter(trace));
        System.out.println("main ended: " + (end == null ? "still running" : end + " in main._get_signature_hash: "
                + trace.toString().contains("_get_signature_hash")));
        assertNotNull("main was not stopped", end);
        assertTrue(trace.toString().contains("main._get_signature_hash"));
        assertFalse("the device list was drawn", main.mostCurrent._dev_buttons[0].IsInitialized());
    }
}
