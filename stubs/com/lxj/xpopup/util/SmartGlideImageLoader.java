package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Stand-in for XPopup's Glide image loader: loads the viewed image through Glide.
 */
public class SmartGlideImageLoader {
    public void loadImage(Object url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }
}
