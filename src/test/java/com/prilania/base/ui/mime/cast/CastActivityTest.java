package com.prilania.base.ui.mime.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lhzpst.adystp.R;
import com.prilania.base.Wait;

import org.jupnp.model.ModelUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import standin.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class CastActivityTest {
    /**
     * SeekBar.setProgress does not call onStopTrackingTouch, so the helper calls the registered
     * listener itself to act like a user letting go of the bar at that progress.
     */
    private static void release(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void castsServedFilesAndControlsTheTv() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // The non-ASCII name checks that such a name is both served over HTTP and shown unchanged
        // in the file-name label.
        File first = new File(dir, "第一张.jpg"), second = new File(dir, "second.mp4");
        Files.write(first.toPath(), new byte[]{1, 2, 3});
        Files.write(second.toPath(), new byte[]{4, 5});
        try (UpnpHost host = new UpnpHost()) {
            StandInTv standIn = host.start("书房电视");
            StandInTv.AvTransport tv = standIn.avTransport();
            CastActivity.startCastActivity(RuntimeEnvironment.getApplication(), host.discover("书房电视"),
                    List.of(first.getPath(), second.getPath()));
            // startCastActivity only starts an activity from the application context, so the test
            // takes the recorded intent and builds the activity from it.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ActivityController<CastActivity> controller = Robolectric.buildActivity(CastActivity.class, intent).setup();
            CastActivity activity = controller.get();
            assertEquals("书房电视", ((TextView) activity.findViewById(R.id.tv_device_name)).getText().toString());
            Wait.until(() -> "PLAYING".equals(tv.getTransportState()));
            assertTrue(tv.getAVTransportURI(), tv.getAVTransportURI().startsWith("http://127.0.0.1:"));
            try (InputStream in = new URL(tv.getAVTransportURI()).openStream()) {
                // Plain byte arrays would be compared by reference, so both sides are boxed into
                // lists to compare them element by element.
                assertEquals(List.of((byte) 1, (byte) 2, (byte) 3), List.of(box(in.readAllBytes())));
            }
            assertEquals("第一张.jpg", ((TextView) activity.findViewById(R.id.tv_file_name)).getText().toString());

            activity.findViewById(R.id.ic_playing).performClick();
            Wait.until(() -> "PAUSED_PLAYBACK".equals(tv.getTransportState()));
            TextView state = activity.findViewById(R.id.tv_transport_state);
            Wait.until(() -> {
                // The state label is updated by work on the main looper, so each poll moves the
                // paused looper one second forward until the label shows the paused state.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return "PAUSED_PLAYBACK".equals(state.getText().toString());
            });

            release(activity.findViewById(R.id.seek_bar), 90);
            // The test expects seek-bar progress 90 to reach the TV as a position of 90 seconds
            // once the H:MM:SS string is converted back.
            Wait.until(() -> ModelUtil.fromTimeString(tv.getPosition()) == 90);
            release(activity.findViewById(R.id.seek_bar_volume), 20);
            Wait.until(() -> standIn.renderingControl().currentVolume().getValue() == 20);

            activity.findViewById(R.id.ic_next).performClick();
            // The expected URI ends in "/1/second.mp4", so the served address for the second file
            // carries its list index, 1, ahead of its name.
            Wait.until(() -> tv.getAVTransportURI().endsWith("/1/second.mp4") && "PLAYING".equals(tv.getTransportState()));
            // The activity is destroyed inside the try block so that it tears down while the
            // host's service and TV are still running.
            controller.destroy();
        }
    }

    private static Byte[] box(byte[] bytes) {
        Byte[] boxed = new Byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) boxed[i] = bytes[i];
        return boxed;
    }
}
