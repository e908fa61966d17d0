package com.prilania.base.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields map the views in fra_classify_flim that carry an id.
 */
public abstract class FraClassifyFlimBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView recycler;

    /**
     * Holds the one view with an id in fra_classify_flim; being final, it is set once.
     */
    protected FraClassifyFlimBinding(Object bindingComponent, View root, RecyclerView recycler) {
        super(bindingComponent, root);
        this.recycler = recycler;
    }
}
