package com.prilania.base.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields map the views in activity_main that carry an id.
 */
public abstract class ActivityMainBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView recycler;

    /**
     * The recycler is looked up by the Impl; the final field never changes afterwards.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, RecyclerView recycler) {
        super(bindingComponent, root);
        this.recycler = recycler;
    }
}
