package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the ad service's helper (not served): registers nothing, shows no banner and no interstitial,
 * and runs an interstitial's callback at once, as the service does when it has no ad.
 */
public class AppHelper {
    private static final AppHelper INSTANCE = new AppHelper();

    public static AppHelper getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity) {
    }

    /** Leaves the ad container empty. */
    public void loadAd(Activity activity, ViewGroup container) {
    }

    public void showInterstitial(Activity activity, Callback callback) {
        callback.onAction();
    }

    public interface Callback {
        void onAction();
    }
}
