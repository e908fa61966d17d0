/*
 * Builds the film detail binding from an inflated root, gathering three views through mapIds and
 * casting them in the private constructor.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.lhzpst.adystp.R;

public class ActivityFilmDetailBindingImpl extends ActivityFilmDetailBinding {
    public ActivityFilmDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.iv_main, R.id.tv_film_title, R.id.tv_introduction));
    }

    private ActivityFilmDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 comes from tv_film_title, not tv_title, and fills the tvTitle field.
        super(bindingComponent, root, (ImageView) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        setRootTag(root);
    }
}
