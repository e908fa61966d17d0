/*
 * Builds the choose device binding from an inflated root, gathering the views for three ids
 * through mapIds and casting them in the private constructor.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.lhzpst.adystp.R;
import com.viterbi.common.widget.TopNavBar;

public class ActivityChooseDeviceBindingImpl extends ActivityChooseDeviceBinding {
    public ActivityChooseDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.top_nav_bar, R.id.tv_cur_wifi, R.id.recycler));
    }

    private ActivityChooseDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 0, 1 and 2 are top_nav_bar, tv_cur_wifi and recycler, the order of the ids given
        // to mapIds.
        super(bindingComponent, root, (TopNavBar) bindings[0], (TextView) bindings[1], (RecyclerView) bindings[2]);
        setRootTag(root);
    }
}
