/*
 * Checks each permission, and when any is missing registers a one-off launcher on the activity's
 * result registry and shows an AlertDialog. Its prompts[0] button launches the system request and
 * its prompts[1] button gives up. The launcher is unregistered when the result arrives or when the
 * user declines, and in each of these two paths the callback runs once.
 */
package com.viterbi.common.utils;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for runtime permissions: when they are all granted the callback runs at once; otherwise a prompt explains
 * why, then the system asks, and the callback gets whether all were granted.
 */
public class PermissionUtil {
    /**
     * Counts registrations so each launcher gets its own registry key: first permissions0, then
     * permissions1.
     */
    private static int requests;

    public static void requestPermissions(ComponentActivity activity, boolean showPrompt, boolean cancelable, String title,
            String message, boolean keepAsking, String[] prompts, OnPermissionResult callback, String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            // One denied permission makes allGranted false for good; with no permissions passed it
            // stays true, and the callback gets true at once.
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            callback.onResult(true);
            return;
        }
        // The reference lets the result lambda reach the launcher that register has not yet
        // returned.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("permissions" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get().unregister();
                    // The result maps each requested permission to whether it was granted, so any
                    // false entry makes the callback report false.
                    callback.onResult(!result.containsValue(false));
                }));
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(prompts[0], (dialog, which) -> launcher.get().launch(permissions))
                .setNegativeButton(prompts[1], (dialog, which) -> {
                    launcher.get().unregister();
                    callback.onResult(false);
                })
                .show();
    }

    public interface OnPermissionResult {
        void onResult(boolean isAllGranted);
    }
}
