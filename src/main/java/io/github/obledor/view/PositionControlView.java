/*
 * Shows and moves a renderer's play position through CastControls, with the seek bar counting
 * whole seconds. bind must come before refresh or seekTo so the service and device are set.
 * refresh sends two requests, and each answer is posted to the view's thread before it touches the
 * views: one sets the position and the other the total length.
 */
package io.github.obledor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.prilania.base.ui.mime.cast.upnp.CastControls;
import com.prilania.base.utils.TimeUtil;

import org.fourthline.cling.android.AndroidUpnpService;
import org.jupnp.model.meta.Device;

import io.github.obledor.databinding.ViewPositionControlBinding;

/**
 * The renderer's position: played and total time, and a seek bar that seeks where it is released.
 */
public class PositionControlView extends FrameLayout {
    private final ViewPositionControlBinding binding;
    private AndroidUpnpService service;
    private Device device;
    /**
     * Last position read by refresh, in ms; it stays 0 until the first answer arrives.
     */
    private long positionMillis;

    public PositionControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewPositionControlBinding.inflate(LayoutInflater.from(context), this, true);
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in seconds, so a release at 83 seeks to 83000 ms.
                seekTo(seekBar.getProgress() * 1000L);
            }
        });
    }

    public void bind(AndroidUpnpService service, Device device) {
        this.service = service;
        this.device = device;
    }

    public long getPositionMillis() {
        return positionMillis;
    }

    public void seekTo(long millis) {
        // Negative times are clamped to 0 before being formatted into the time string sent to the
        // renderer.
        CastControls.seek(service, device, TimeUtil.getTimeStr(Math.max(0, millis), false));
    }

    /** Asks the renderer for its position and its media's length, and shows them. */
    public void refresh() {
        CastControls.getPosition(service, device, relTime -> post(() -> {
            positionMillis = TimeUtil.parseTimeStr(relTime);
            binding.tvHasPlayedTime.setText(TimeUtil.getTimeStr(positionMillis, true));
            // The bar counts whole seconds: 83500 ms shows as 83, because the division drops the
            // part second.
            binding.seekBar.setProgress((int) (positionMillis / 1000));
        }));
        CastControls.getMediaInfo(service, device, info -> post(() -> {
            long total = TimeUtil.parseTimeStr(info.getOutput("MediaDuration").getValue().toString());
            binding.tvTotalTime.setText(TimeUtil.getTimeStr(total, true));
            // Max is set in seconds as well, so progress and max share a unit; the two answers may
            // arrive in either order.
            binding.seekBar.setMax((int) (total / 1000));
        }));
    }
}
