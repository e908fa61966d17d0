package com.viterbi.common.base;

/**
 * Presenter slot of BaseActivity and BaseFragment; the screens here keep their logic themselves.
 */
public class BasePresenter {
}
