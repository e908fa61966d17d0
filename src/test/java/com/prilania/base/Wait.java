package com.prilania.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the main looper until work from other threads has arrived. */
public final class Wait {
    public static void until(BooleanSupplier done) {
        // Gives up after 15 s of wall time with an AssertionError.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs whatever other threads have posted before each check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Lets background threads make progress between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Lets the next click open PictureSelector, which ignores a click within 600 ms of the last one by a static
     * that here outlives the test that set it.
     */
    public static void pickerReady() throws ReflectiveOperationException {
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        // The field is static, so no instance is needed; 0 makes the last click look long past.
        lastClick.setLong(null, 0);
        // Robolectric's clock also moves 2 s on, past the 600 ms window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    /** The texts of all text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Text views come depth-first, each parent before its children.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
