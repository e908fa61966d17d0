package com.lxj.xpopup.core;

import android.app.AlertDialog;

/**
 * Stand-in for XPopup's popup: a built dialog that show() puts on screen.
 */
public class BasePopupView {
    private final AlertDialog.Builder builder;

    public BasePopupView(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public BasePopupView show() {
        builder.show();
        return this;
    }
}
