/*
 * Finds the recycler under root through mapIds and hands it to the parent. The only slot,
 * bindings[0], holds the view whose id is R.id.recycler, and root is then tagged with the binding.
 */
package com.prilania.base.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.lhzpst.adystp.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.recycler));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[0]);
        setRootTag(root);
    }
}
