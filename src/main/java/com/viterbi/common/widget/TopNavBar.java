/*
 * Inflates its bar layout into itself and sets the title and right text from the navTitle and
 * navRightText XML attributes. getBinding exposes the views, so screens can change those texts or
 * handle taps on the right text.
 */
package com.viterbi.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lhzpst.adystp.R;
import com.viterbi.common.databinding.ViewTopNavBarBinding;

/**
 * The screens' top bar: a back arrow that closes the activity, a title and an optional right-hand text.
 */
public class TopNavBar extends FrameLayout {
    private final ViewTopNavBarBinding binding;

    public TopNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewTopNavBarBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopNavBar);
        binding.tvTitle.setText(a.getString(R.styleable.TopNavBar_navTitle));
        binding.tvRightText.setText(a.getString(R.styleable.TopNavBar_navRightText));
        // Recycling hands the attribute array back for reuse; an attribute left out reads as null
        // and leaves its text empty.
        a.recycle();
        // The back arrow casts the context to Activity, so the bar must sit in an activity's
        // layout and not under a wrapped context.
        binding.ivBack.setOnClickListener(v -> ((Activity) getContext()).finish());
    }

    public ViewTopNavBarBinding getBinding() {
        return binding;
    }
}
