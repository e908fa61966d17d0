/*
 * Sets up the shared album grid for images: it queries device images and keeps private image paths
 * under its own preference key.
 */
package com.prilania.base.ui.mime.album.fra;

import com.luck.picture.lib.config.SelectMimeType;

/**
 * Image variant of the album grid; whether it shows the private or the public album is fixed at
 * construction.
 */
public class AlbumImageFragment extends AlbumMediaFragment {

    public final static String KEY_PRIVATE_IMAGE = "KEY_PRIVATE_IMAGE";

    public AlbumImageFragment(boolean isPrivate) {
        super(isPrivate);
    }

    @Override
    public int getMimeType() {
        return SelectMimeType.ofImage();
    }

    @Override
    public String getPreferenceKey() {
        return KEY_PRIVATE_IMAGE;
    }
}
