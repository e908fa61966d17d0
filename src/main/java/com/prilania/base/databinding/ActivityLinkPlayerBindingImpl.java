/*
 * Builds the binding for the link player screen. mapIds looks up the edit text, the confirm button
 * and three link views under root. The private constructor then casts slot i to the view type of
 * the i-th id and tags root with the binding.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.lhzpst.adystp.R;

public class ActivityLinkPlayerBindingImpl extends ActivityLinkPlayerBinding {
    public ActivityLinkPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.edit_text, R.id.btn_confirm, R.id.link1, R.id.link2, R.id.link3));
    }

    private ActivityLinkPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (EditText) bindings[0], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        setRootTag(root);
    }
}
