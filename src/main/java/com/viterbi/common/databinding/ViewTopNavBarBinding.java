/*
 * Holds the top nav bar's back arrow, right text and title after inflating its layout straight
 * into a given parent. The parent then serves as the binding's root, and the three views are
 * looked up under it.
 */
package com.viterbi.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lhzpst.adystp.R;

/**
 * Binding for view_top_nav_bar, merged into its TopNavBar parent.
 */
public final class ViewTopNavBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  private ViewTopNavBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.tvRightText = rootView.findViewById(R.id.tv_right_text);
    this.tvTitle = rootView.findViewById(R.id.tv_title);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopNavBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating with a parent attaches the layout's views to that parent, so the views are found
    // under parent rather than under a separate layout root.
    inflater.inflate(R.layout.view_top_nav_bar, parent);
    return new ViewTopNavBarBinding(parent);
  }
}
