/*
 * Keeps the question screen's question text, arrow image, answer field and confirm button, all
 * assigned once by the protected constructor. A generated subclass finds them by id, and
 * LayoutBinding makes the data-binding callbacks no-ops because the layout has no variables.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Fields map the views in activity_question_set that carry an id.
 */
public abstract class ActivityQuestionSetBinding extends LayoutBinding {
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView btnConfirm;

    protected ActivityQuestionSetBinding(Object bindingComponent, View root, TextView tvQuestion, ImageView ivArrow, EditText editText, TextView btnConfirm) {
        super(bindingComponent, root);
        this.tvQuestion = tvQuestion;
        this.ivArrow = ivArrow;
        this.editText = editText;
        this.btnConfirm = btnConfirm;
    }
}
