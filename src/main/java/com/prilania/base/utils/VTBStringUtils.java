package com.prilania.base.utils;

import android.content.Context;

public class VTBStringUtils extends BaseUtil {
    /**
     * The buttons of the prompt shown before a permission request: accept, then refuse.
     */
    public static String[] getPersmissionsPrompt(Context context) {
        // A new array on each call, so a caller may change it without affecting other callers.
        return new String[]{"确定", "取消"};
    }
}
