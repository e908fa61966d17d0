/*
 * Holds the album layout's id-carrying views, a TopNavBar and two TextViews, in final fields set
 * once by the constructor after the base class receives component and root.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.viterbi.common.widget.TopNavBar;

/**
 * Fields map the views in activity_album that carry an id.
 */
public abstract class ActivityAlbumBinding extends LayoutBinding {
    @NonNull
    public final TopNavBar topNavBar;
    @NonNull
    public final TextView tvImage;
    @NonNull
    public final TextView tvVideo;

    /**
     * Views arrive in the order the Impl casts them.
     */
    protected ActivityAlbumBinding(Object bindingComponent, View root, TopNavBar topNavBar, TextView tvImage, TextView tvVideo) {
        super(bindingComponent, root);
        this.topNavBar = topNavBar;
        this.tvImage = tvImage;
        this.tvVideo = tvVideo;
    }
}
