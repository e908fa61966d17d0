/*
 * Gives screens a data-binding base and a single loading dialog at a time. Subclasses call
 * setDataBindingLayout in onCreate, and binding is assigned before initView and bindEvent run, so
 * both can use it.
 */
package com.viterbi.common.base;

import android.app.ProgressDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Activity base: the subclass sets its layout with setDataBindingLayout, which binds it and then runs
 * initView and bindEvent.
 */
public abstract class BaseActivity<VB extends ViewDataBinding, P> extends AppCompatActivity {
    protected VB binding;
    protected AppCompatActivity mContext = this;
    private ProgressDialog loadingDialog;

    protected void setDataBindingLayout(int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    public void showLoadingDialog() {
        showLoadingDialog("加载中");
    }

    public void showLoadingDialog(String text) {
        // Closes any dialog still open, so a second call does not leave the first one showing with
        // no reference left to dismiss it.
        hideLoadingDialog();
        // The dialog is indeterminate and cannot be cancelled, so it stays until
        // hideLoadingDialog.
        loadingDialog = ProgressDialog.show(this, null, text, true, false);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the activity's window goes away.
        hideLoadingDialog();
        super.onDestroy();
    }
}
