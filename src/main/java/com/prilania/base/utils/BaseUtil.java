package com.prilania.base.utils;

/**
 * Common parent of the app's static helper classes.
 */
public class BaseUtil {
}
