/*
 * Holds the format player layout's twelve id-carrying views as final fields. These are a
 * PlayerView, a confirm button typed as TextView, and a LinearLayout box with its TextView for
 * each of format, file name, resolution, rate and frame rate. The constructor hands component and
 * root to the base class, then stores each view once.
 */
package com.prilania.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Fields map the views in activity_format_player that carry an id.
 */
public abstract class ActivityFormatPlayerBinding extends LayoutBinding {
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final LinearLayout boxFormat;
    @NonNull
    public final TextView tvFormat;
    @NonNull
    public final LinearLayout boxFileName;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final LinearLayout boxResolution;
    @NonNull
    public final TextView tvResolution;
    @NonNull
    public final LinearLayout boxRate;
    @NonNull
    public final TextView tvRate;
    @NonNull
    public final LinearLayout boxFrameRate;
    @NonNull
    public final TextView tvFrameRate;
    @NonNull
    public final TextView btnConfirm;

    /**
     * Parameters run player view, then box and text pairs for format, file name, resolution, rate
     * and frame rate, then the confirm button, matching the Impl's indexes 0 to 11.
     */
    protected ActivityFormatPlayerBinding(Object bindingComponent, View root, PlayerView playerView, LinearLayout boxFormat, TextView tvFormat, LinearLayout boxFileName, TextView tvFileName, LinearLayout boxResolution, TextView tvResolution, LinearLayout boxRate, TextView tvRate, LinearLayout boxFrameRate, TextView tvFrameRate, TextView btnConfirm) {
        super(bindingComponent, root);
        this.playerView = playerView;
        this.boxFormat = boxFormat;
        this.tvFormat = tvFormat;
        this.boxFileName = boxFileName;
        this.tvFileName = tvFileName;
        this.boxResolution = boxResolution;
        this.tvResolution = tvResolution;
        this.boxRate = boxRate;
        this.tvRate = tvRate;
        this.boxFrameRate = boxFrameRate;
        this.tvFrameRate = tvFrameRate;
        this.btnConfirm = btnConfirm;
    }
}
