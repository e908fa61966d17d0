/*
 * Holds the film detail layout's id-carrying views, the main image, the title and the introduction
 * text, in final fields set once after the base constructor receives component and root.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Fields map the views in activity_film_detail that carry an id.
 */
public abstract class ActivityFilmDetailBinding extends LayoutBinding {
    @NonNull
    public final ImageView ivMain;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvIntroduction;

    /**
     * The Impl fills tvTitle from the tv_film_title id.
     */
    protected ActivityFilmDetailBinding(Object bindingComponent, View root, ImageView ivMain, TextView tvTitle, TextView tvIntroduction) {
        super(bindingComponent, root);
        this.ivMain = ivMain;
        this.tvTitle = tvTitle;
        this.tvIntroduction = tvIntroduction;
    }
}
