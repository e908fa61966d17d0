/*
 * Finds the header image and the list by id under root. bindings[0] and bindings[1] follow the
 * order of ids in mapIds, so swapping either side alone would make the ImageView and RecyclerView
 * casts throw.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.lhzpst.adystp.R;

public class ActivityRankFilmBindingImpl extends ActivityRankFilmBinding {
    public ActivityRankFilmBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.iv_main, R.id.recycler));
    }

    private ActivityRankFilmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[0], (RecyclerView) bindings[1]);
        setRootTag(root);
    }
}
