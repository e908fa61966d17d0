/*
 * Builds the cast entry binding from an inflated root: mapIds gathers the views for seven ids, and
 * the private constructor casts each into the base's fields.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.lhzpst.adystp.R;

public class ActivityCastEntryBindingImpl extends ActivityCastEntryBinding {
    public ActivityCastEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.tv_device_name, R.id.tv_connect_state, R.id.btn_switch, R.id.recycler, R.id.tv_bulk_manage, R.id.recycler_history, R.id.container));
    }

    private ActivityCastEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index i holds the view of the i-th id given to mapIds, e.g. 2 is btn_switch cast to
        // TextView and 6 is container cast to FrameLayout. A view of another type in the layout
        // throws ClassCastException.
        super(bindingComponent, root, (TextView) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (FrameLayout) bindings[6]);
        setRootTag(root);
    }
}
