/*
 * Looks up five views by id under root and passes them to the parent. Slot i of the mapIds result
 * holds the view of the i-th id, so the order of ids here and the order of casts in the private
 * constructor must stay the same. setRootTag then records the binding on root.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.lhzpst.adystp.R;
import com.tuo.customview.VerificationCodeView;
import com.viterbi.common.widget.TopNavBar;

public class ActivityPasswordInputBindingImpl extends ActivityPasswordInputBinding {
    public ActivityPasswordInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapIds(bindingComponent, root, R.id.top_nav_bar, R.id.tv_tips, R.id.password_input, R.id.tv_forget, R.id.container));
    }

    private ActivityPasswordInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TopNavBar) bindings[0], (TextView) bindings[1], (VerificationCodeView) bindings[2], (TextView) bindings[3], (FrameLayout) bindings[4]);
        setRootTag(root);
    }
}
