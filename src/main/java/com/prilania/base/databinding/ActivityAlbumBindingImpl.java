/*
 * Builds the album binding from an inflated root: mapIds gathers the views for three ids, and the
 * private constructor casts them into the base fields.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.lhzpst.adystp.R;
import com.viterbi.common.widget.TopNavBar;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {
    public ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.top_nav_bar, R.id.tv_image, R.id.tv_video));
    }

    private ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take indexes 0, 1 and 2 as top_nav_bar, tv_image and tv_video, the order of
        // the ids given to mapIds.
        super(bindingComponent, root, (TopNavBar) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
    }
}
