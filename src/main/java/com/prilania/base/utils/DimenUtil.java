/*
 * Converts dp to whole pixels using the display density, rounding half up; for example, 16 dp at
 * density 2.75 gives 44.
 */
package com.prilania.base.utils;

import android.content.Context;

public class DimenUtil extends BaseUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
