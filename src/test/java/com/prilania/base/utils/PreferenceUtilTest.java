/*
 * Checks PreferenceUtil's list helpers on one key, starting from an empty list in a fresh
 * Robolectric application. Prepending a stored item moves it to the front rather than adding a
 * copy: a, b, a gives [a, b]. prependAll puts its items first in their own order, and removing an
 * absent item such as x changes nothing.
 */
package com.prilania.base.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<String> list() {
        return PreferenceUtil.getList(context, "KEY", String.class);
    }

    @Test
    public void storedListRules() {
        assertEquals(List.of(), list());
        PreferenceUtil.prepend(context, "KEY", String.class, "a");
        PreferenceUtil.prepend(context, "KEY", String.class, "b");
        PreferenceUtil.prepend(context, "KEY", String.class, "a");
        assertEquals(List.of("a", "b"), list());

        PreferenceUtil.prependAll(context, "KEY", String.class, List.of("c", "b"));
        assertEquals(List.of("c", "b", "a"), list());

        PreferenceUtil.remove(context, "KEY", String.class, "b");
        assertEquals(List.of("c", "a"), list());
        PreferenceUtil.removeAll(context, "KEY", String.class, List.of("a", "x"));
        assertEquals(List.of("c"), list());
    }
}
