package com.viterbi.common.base;

/**
 * Model slot of BaseActivity; the screens here keep their logic themselves.
 */
public class BaseModel {
}
