package com.viterbi.common.f;

import android.util.Log;

/**
 * The app's log lines.
 */
public class j {
    public static void b(String message) {
        Log.d("viterbi", message);
    }
}
