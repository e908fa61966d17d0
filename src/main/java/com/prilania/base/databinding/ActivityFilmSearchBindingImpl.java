/*
 * Builds the film search binding from an inflated root, gathering three views through mapIds and
 * casting them in the private constructor.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.lhzpst.adystp.R;

public class ActivityFilmSearchBindingImpl extends ActivityFilmSearchBinding {
    public ActivityFilmSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.edit_text, R.id.iv_search, R.id.recycler));
    }

    private ActivityFilmSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 0, 1 and 2 are edit_text, iv_search and recycler, cast to EditText, ImageView
        // and RecyclerView.
        super(bindingComponent, root, (EditText) bindings[0], (ImageView) bindings[1], (RecyclerView) bindings[2]);
        setRootTag(root);
    }
}
