/*
 * Logs a usage event as "event: value" at info level under the tag bPoint.
 */
package com.fendevel.radio.tools;

import android.util.Log;

/** Stand-in: usage points go to the log. */
public class HelpUtils {
    public static void bPoint(String event, String value) {
        Log.i("bPoint", event + ": " + value);
    }
}
