package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

/**
 * Stand-in for the XPopup dialog library (not served): the popups the app builds, as plain dialogs.
 */
public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** A list of choices; a tap reports the position and text, then closes the list. */
        public BasePopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            return new BasePopupView(new AlertDialog.Builder(context).setTitle(title)
                    .setItems(data, (dialog, which) -> listener.onSelect(which, data[which])));
        }

        /** A text input prefilled with inputContent; confirm reports the text as it stands. */
        public BasePopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
                OnInputConfirmListener listener) {
            EditText input = new EditText(context);
            input.setText(inputContent);
            return new BasePopupView(new AlertDialog.Builder(context).setTitle(title).setMessage(content).setView(input)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> listener.onConfirm(input.getText().toString())));
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            return new BasePopupView(new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> listener.onConfirm()));
        }

        /** The image at url, full size; srcView is the thumbnail it opens from. */
        public BasePopupView asImageViewer(ImageView srcView, Object url, SmartGlideImageLoader loader) {
            // srcView is ignored here, whereas XPopup's viewer animates out of it.
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            loader.loadImage(url, image);
            return new BasePopupView(new AlertDialog.Builder(context).setView(image));
        }
    }
}
