/*
 * Keeps the password screen's views: the top bar, the tips text, the code input, the forget link
 * and the container. Each is assigned once in the constructor, in the order the subclass casts
 * them. The layout has no variables, so LayoutBinding makes every binding callback a no-op and
 * these fields are the whole interface.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.tuo.customview.VerificationCodeView;
import com.viterbi.common.widget.TopNavBar;

/**
 * Fields map the views in activity_password_input that carry an id.
 */
public abstract class ActivityPasswordInputBinding extends LayoutBinding {
    @NonNull
    public final TopNavBar topNavBar;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final VerificationCodeView passwordInput;
    @NonNull
    public final TextView tvForget;
    @NonNull
    public final FrameLayout container;

    protected ActivityPasswordInputBinding(Object bindingComponent, View root, TopNavBar topNavBar, TextView tvTips, VerificationCodeView passwordInput, TextView tvForget, FrameLayout container) {
        super(bindingComponent, root);
        this.topNavBar = topNavBar;
        this.tvTips = tvTips;
        this.passwordInput = passwordInput;
        this.tvForget = tvForget;
        this.container = container;
    }
}
