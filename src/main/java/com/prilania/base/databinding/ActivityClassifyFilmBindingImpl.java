/*
 * Builds the classify film binding from an inflated root: mapIds gathers the view for top_nav_bar
 * alone, and the private constructor casts index 0 to TopNavBar for the base field.
 */
package com.prilania.base.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.lhzpst.adystp.R;
import com.viterbi.common.widget.TopNavBar;

public class ActivityClassifyFilmBindingImpl extends ActivityClassifyFilmBinding {
    public ActivityClassifyFilmBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.top_nav_bar));
    }

    private ActivityClassifyFilmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TopNavBar) bindings[0]);
        setRootTag(root);
    }
}
