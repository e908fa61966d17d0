/*
 * Shows toasts through the application context from Utils.getApp, so callers need no context of
 * their own; show and showMessage are short, while showError stays on screen longer.
 */
package com.viterbi.common.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {
    public static void show(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showError(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_LONG).show();
    }
}
