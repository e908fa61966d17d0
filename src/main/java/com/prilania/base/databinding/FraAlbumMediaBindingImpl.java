/*
 * Finds the list by R.id.recycler under root and passes it to the parent as the single slot of the
 * mapIds result. It then tags root so the binding can be found from it.
 */
package com.prilania.base.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.lhzpst.adystp.R;

public class FraAlbumMediaBindingImpl extends FraAlbumMediaBinding {
    public FraAlbumMediaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.recycler));
    }

    private FraAlbumMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[0]);
        setRootTag(root);
    }
}
