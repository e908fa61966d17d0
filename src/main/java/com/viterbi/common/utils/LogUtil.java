package com.viterbi.common.utils;

import android.util.Log;

/**
 * The app's log lines.
 */
public class LogUtil {
    /**
     * Every line is logged at debug level under the one tag "viterbi".
     */
    public static void d(String message) {
        Log.d("viterbi", message);
    }
}
