/*
 * Sets up the shared album grid for videos: it queries device videos and keeps private video paths
 * under their own preference key.
 */
package com.prilania.base.ui.mime.album.fra;

import com.luck.picture.lib.config.SelectMimeType;

/**
 * Video variant of the album grid; whether it shows the private or the public album is fixed at
 * construction.
 */
public class AlbumVideoFragment extends AlbumMediaFragment {

    public final static String KEY_PRIVATE_VIDEO = "KEY_PRIVATE_VIDEO";

    public AlbumVideoFragment(boolean isPrivate) {
        super(isPrivate);
    }

    @Override
    public int getMimeType() {
        return SelectMimeType.ofVideo();
    }

    @Override
    public String getPreferenceKey() {
        return KEY_PRIVATE_VIDEO;
    }
}
