/*
 * Holds the local player screen's player view and container, each set once by the constructor. A
 * generated subclass supplies them after looking them up by id, and LayoutBinding turns the
 * binding callbacks into no-ops.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Fields map the views in activity_local_player that carry an id.
 */
public abstract class ActivityLocalPlayerBinding extends LayoutBinding {
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final FrameLayout container;

    protected ActivityLocalPlayerBinding(Object bindingComponent, View root, PlayerView playerView, FrameLayout container) {
        super(bindingComponent, root);
        this.playerView = playerView;
        this.container = container;
    }
}
