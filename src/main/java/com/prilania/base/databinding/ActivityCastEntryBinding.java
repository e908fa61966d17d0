/*
 * Holds the cast entry layout's seven id-carrying views as final fields: device name and
 * connection state texts, a switch button typed as TextView, two RecyclerViews, a bulk manage text
 * and a FrameLayout container. The constructor passes component and root to the base class first,
 * then stores each view once.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields map the views in activity_cast_entry that carry an id.
 */
public abstract class ActivityCastEntryBinding extends LayoutBinding {
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvConnectState;
    @NonNull
    public final TextView btnSwitch;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView tvBulkManage;
    @NonNull
    public final RecyclerView recyclerHistory;
    @NonNull
    public final FrameLayout container;

    /**
     * Parameter order matches the Impl's casts, indexes 0 to 6.
     */
    protected ActivityCastEntryBinding(Object bindingComponent, View root, TextView tvDeviceName, TextView tvConnectState, TextView btnSwitch, RecyclerView recycler, TextView tvBulkManage, RecyclerView recyclerHistory, FrameLayout container) {
        super(bindingComponent, root);
        this.tvDeviceName = tvDeviceName;
        this.tvConnectState = tvConnectState;
        this.btnSwitch = btnSwitch;
        this.recycler = recycler;
        this.tvBulkManage = tvBulkManage;
        this.recyclerHistory = recyclerHistory;
        this.container = container;
    }
}
