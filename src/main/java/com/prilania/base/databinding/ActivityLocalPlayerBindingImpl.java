/*
 * Looks up the player view and the container by id under root and passes them to the parent in the
 * same order. The cast of bindings[i] must match the i-th id given to mapIds, or the private
 * constructor fails.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import com.google.android.exoplayer2.ui.PlayerView;
import com.lhzpst.adystp.R;

public class ActivityLocalPlayerBindingImpl extends ActivityLocalPlayerBinding {
    public ActivityLocalPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.player_view, R.id.container));
    }

    private ActivityLocalPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PlayerView) bindings[0], (FrameLayout) bindings[1]);
        setRootTag(root);
    }
}
