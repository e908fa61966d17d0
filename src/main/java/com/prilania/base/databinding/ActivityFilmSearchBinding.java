/*
 * Holds the film search layout's id-carrying views, an EditText, a search ImageView and a
 * RecyclerView, as final fields set once after the base constructor receives component and root.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields map the views in activity_film_search that carry an id.
 */
public abstract class ActivityFilmSearchBinding extends LayoutBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final RecyclerView recycler;

    /**
     * Argument order matches the Impl's casts.
     */
    protected ActivityFilmSearchBinding(Object bindingComponent, View root, EditText editText, ImageView ivSearch, RecyclerView recycler) {
        super(bindingComponent, root);
        this.editText = editText;
        this.ivSearch = ivSearch;
        this.recycler = recycler;
    }
}
