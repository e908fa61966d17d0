/*
 * Controls a renderer's volume and mute through CastControls, using the service and device given
 * to bind. bind also asks the renderer for its current volume and mute and posts both answers to
 * the view's thread, so the bar and button start from the renderer's state. Until bind is called,
 * the bar and the button have no service or device to send to.
 */
package io.github.obledor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prilania.base.ui.mime.cast.upnp.CastControls;

import org.fourthline.cling.android.AndroidUpnpService;
import org.jupnp.model.meta.Device;

import io.github.obledor.R;

/**
 * The renderer's volume, set where the bar is released, and its mute, switched by the mute button.
 */
public class VolumeControlView extends FrameLayout {
    private final SeekBar seekBar;
    private final TextView tvMute;
    private AndroidUpnpService service;
    private Device device;

    public VolumeControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_volume_control, this, true);
        seekBar = findViewById(R.id.seek_bar_volume);
        tvMute = findViewById(R.id.tv_mute);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is sent as a decimal string, so a bar at 35 sets volume 35; moving
                // without releasing sends nothing.
                CastControls.setVolume(service, device, String.valueOf(seekBar.getProgress()));
            }
        });
        tvMute.setOnClickListener(v -> {
            // The button's selected state is the mute state: it is toggled first, then sent as 1
            // for muted or 0 for unmuted.
            tvMute.setSelected(!tvMute.isSelected());
            CastControls.setMute(service, device, tvMute.isSelected() ? "1" : "0");
        });
    }

    /** Shows the renderer's volume and mute, and controls them from now on. */
    public void bind(AndroidUpnpService service, Device device) {
        this.service = service;
        this.device = device;
        // The CurrentVolume value is parsed from its string form, so an answer of 35 puts the bar
        // at 35.
        CastControls.getVolume(service, device, result -> post(() ->
                seekBar.setProgress(Integer.parseInt(result.getOutput("CurrentVolume").getValue().toString()))));
        // CurrentMute is cast straight to Boolean, which sets the selected state that the click
        // handler toggles.
        CastControls.getMute(service, device, result -> post(() ->
                tvMute.setSelected((Boolean) result.getOutput("CurrentMute").getValue())));
    }
}
