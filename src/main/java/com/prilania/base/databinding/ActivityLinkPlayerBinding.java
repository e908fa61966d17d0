/*
 * Holds the link player layout's id-carrying views, an EditText, a confirm button typed as
 * TextView and three link TextViews, as final fields set once after the base constructor receives
 * component and root.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Fields map the views in activity_link_player that carry an id.
 */
public abstract class ActivityLinkPlayerBinding extends LayoutBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView link1;
    @NonNull
    public final TextView link2;
    @NonNull
    public final TextView link3;

    /**
     * Argument order is the order an Impl must pass the views in.
     */
    protected ActivityLinkPlayerBinding(Object bindingComponent, View root, EditText editText, TextView btnConfirm, TextView link1, TextView link2, TextView link3) {
        super(bindingComponent, root);
        this.editText = editText;
        this.btnConfirm = btnConfirm;
        this.link1 = link1;
        this.link2 = link2;
        this.link3 = link3;
    }
}
