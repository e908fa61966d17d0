/*
 * Gives screen fragments a data-bound layout, a fixed setup order and access to the host's loading
 * dialog. onCreateView inflates the layout id from onSetLayoutId into binding, so subclasses can
 * use binding from then until the view is gone. The loading dialog calls go through
 * getBaseActivity, so they need the fragment to be attached to a BaseActivity.
 */
package com.viterbi.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Fragment base: binds the layout from onSetLayoutId, then runs initView and bindEvent.
 */
public abstract class BaseFragment<VB extends ViewDataBinding, P> extends Fragment {
    protected VB binding;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept from onAttach, so subclasses have a context before the view is created.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, onSetLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both run only after the view exists, so subclasses may use binding in either one.
        initView();
        bindEvent();
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);

    /**
     * The cast throws ClassCastException when the host is not a BaseActivity, and getActivity is
     * null once the fragment is detached, so the loading dialog methods need an attached
     * BaseActivity host.
     */
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public void showLoadingDialog() {
        getBaseActivity().showLoadingDialog();
    }

    public void hideLoadingDialog() {
        getBaseActivity().hideLoadingDialog();
    }
}
