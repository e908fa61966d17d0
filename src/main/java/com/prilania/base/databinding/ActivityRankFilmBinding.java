/*
 * Keeps the ranking screen's header image and its list, set once in the constructor from views
 * that a generated subclass finds by id. The binding callbacks are no-ops in LayoutBinding.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields map the views in activity_rank_film that carry an id.
 */
public abstract class ActivityRankFilmBinding extends LayoutBinding {
    @NonNull
    public final ImageView ivMain;
    @NonNull
    public final RecyclerView recycler;

    protected ActivityRankFilmBinding(Object bindingComponent, View root, ImageView ivMain, RecyclerView recycler) {
        super(bindingComponent, root);
        this.ivMain = ivMain;
        this.recycler = recycler;
    }
}
