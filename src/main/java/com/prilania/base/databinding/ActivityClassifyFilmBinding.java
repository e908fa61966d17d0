package com.prilania.base.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import com.viterbi.common.widget.TopNavBar;

/**
 * Fields map the views in activity_classify_film that carry an id.
 */
public abstract class ActivityClassifyFilmBinding extends LayoutBinding {
    @NonNull
    public final TopNavBar topNavBar;

    /**
     * Takes the single view with an id, the nav bar, as bindings[0].
     */
    protected ActivityClassifyFilmBinding(Object bindingComponent, View root, TopNavBar topNavBar) {
        super(bindingComponent, root);
        this.topNavBar = topNavBar;
    }
}
