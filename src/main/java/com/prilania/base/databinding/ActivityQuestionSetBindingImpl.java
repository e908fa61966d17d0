/*
 * Finds the four views of the question screen under root by id and casts each slot to its type.
 * The casts follow the id order given to mapIds, since slot i holds the view of the i-th id.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.lhzpst.adystp.R;

public class ActivityQuestionSetBindingImpl extends ActivityQuestionSetBinding {
    public ActivityQuestionSetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.tv_question, R.id.iv_arrow, R.id.edit_text, R.id.btn_confirm));
    }

    private ActivityQuestionSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[0], (ImageView) bindings[1], (EditText) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
    }
}
