/*
 * Holds the choose device layout's id-carrying views, a TopNavBar, the current Wi-Fi text and a
 * RecyclerView, as final fields set once after the base constructor receives component and root.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.viterbi.common.widget.TopNavBar;

/**
 * Fields map the views in activity_choose_device that carry an id.
 */
public abstract class ActivityChooseDeviceBinding extends LayoutBinding {
    @NonNull
    public final TopNavBar topNavBar;
    @NonNull
    public final TextView tvCurWifi;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Arguments come in the order the Impl casts them.
     */
    protected ActivityChooseDeviceBinding(Object bindingComponent, View root, TopNavBar topNavBar, TextView tvCurWifi, RecyclerView recycler) {
        super(bindingComponent, root);
        this.topNavBar = topNavBar;
        this.tvCurWifi = tvCurWifi;
        this.recycler = recycler;
    }
}
