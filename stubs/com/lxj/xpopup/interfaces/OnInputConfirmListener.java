package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's input listener. */
public interface OnInputConfirmListener {
    void onConfirm(String text);
}
