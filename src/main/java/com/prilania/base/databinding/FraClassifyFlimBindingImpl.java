/*
 * Looks up the one list view by R.id.recycler under root, casts slot 0 of the mapIds result to
 * RecyclerView for the parent, and tags root with this binding.
 */
package com.prilania.base.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.lhzpst.adystp.R;

public class FraClassifyFlimBindingImpl extends FraClassifyFlimBinding {
    public FraClassifyFlimBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.recycler));
    }

    private FraClassifyFlimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[0]);
        setRootTag(root);
    }
}
