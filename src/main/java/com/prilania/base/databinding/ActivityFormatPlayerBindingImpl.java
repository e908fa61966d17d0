/*
 * Builds the format player binding from an inflated root: mapIds gathers the views for twelve ids,
 * and the private constructor casts them into the base fields.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lhzpst.adystp.R;

public class ActivityFormatPlayerBindingImpl extends ActivityFormatPlayerBinding {
    public ActivityFormatPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.player_view, R.id.box_format, R.id.tv_format, R.id.box_file_name, R.id.tv_file_name, R.id.box_resolution, R.id.tv_resolution, R.id.box_rate, R.id.tv_rate, R.id.box_frame_rate, R.id.tv_frame_rate, R.id.btn_confirm));
    }

    private ActivityFormatPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Odd indexes 1 to 9 are the LinearLayout boxes and even indexes 2 to 10 their TextViews,
        // e.g. 5 is box_resolution and 6 tv_resolution. Index 0 is the PlayerView and 11 is
        // btn_confirm.
        super(bindingComponent, root, (PlayerView) bindings[0], (LinearLayout) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10], (TextView) bindings[11]);
        setRootTag(root);
    }
}
