package com.prilania.base.ui.mime.cast.upnp;

import static org.junit.Assert.assertEquals;

import com.prilania.base.Wait;
import com.prilania.base.ui.mime.cast.UpnpHost;

import org.fourthline.cling.android.AndroidUpnpService;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.meta.Device;
import org.jupnp.registry.Registry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInTv;

@RunWith(RobolectricTestRunner.class)
public class CastControlsTest {
    @Test
    public void controlsReachTheRenderer() throws Exception {
        try (UpnpHost host = new UpnpHost()) {
            StandInTv standIn = host.start("客厅电视");
            Device device = host.discover("客厅电视");
            StandInTv.AvTransport tv = standIn.avTransport();
            AtomicReference<Object> result = new AtomicReference<>();

            CastControls.setAvTransportUri(host.upnp, device, "http://127.0.0.1:9/a.mp4",
                    r -> CastControls.play(host.upnp, device, result::set));
            Wait.until(() -> result.get() != null);
            assertEquals("http://127.0.0.1:9/a.mp4", tv.getAVTransportURI());
            assertEquals("PLAYING", tv.getTransportState());

            CastControls.seek(host.upnp, device, "0:02:00");
            // Seeking to "0:02:00" gives 120 seconds. Dividing by ten accepts any position from
            // 120 to 129, because playback keeps moving the position forward.
            Wait.until(() -> ModelUtil.fromTimeString(tv.getPosition()) / 10 == 12);
            CastControls.pause(host.upnp, device);
            Wait.until(() -> tv.getTransportState().equals("PAUSED_PLAYBACK"));
            result.set(null);
            CastControls.getPosition(host.upnp, device, result::set);
            Wait.until(() -> result.get() != null);
            // After the pause the reported position must still fall between 120 and 129 seconds.
            assertEquals(12, ModelUtil.fromTimeString(result.get().toString()) / 10);

            result.set(null);
            CastControls.setVolume(host.upnp, device, "30");
            CastControls.setMute(host.upnp, device, "1");
            // Waiting for mute confirms that setMute reached the TV before the volume and mute are
            // read back.
            Wait.until(() -> standIn.renderingControl().currentMute());
            CastControls.getVolume(host.upnp, device, r -> result.set(r.getOutput("CurrentVolume").getValue()));
            Wait.until(() -> result.get() != null);
            assertEquals("30", result.get().toString());
            result.set(null);
            CastControls.getMute(host.upnp, device, r -> result.set(r.getOutput("CurrentMute").getValue()));
            Wait.until(() -> result.get() != null);
            // CurrentMute comes back as a Boolean rather than as the "1" string that was sent.
            assertEquals(true, result.get());
        }
    }

    @Test
    public void failedActionsAreSentOnce() throws Exception {
        try (UpnpHost host = new UpnpHost()) {
            StandInTv standIn = host.start("客厅电视");
            Device device = host.discover("客厅电视");
            // The TV stops after discovery, so the device stays in the registry but every action
            // sent to it fails.
            standIn.stop();
            AtomicInteger sent = new AtomicInteger();
            ControlPoint controlPoint = host.upnp.getControlPoint();
            // The dynamic proxy counts each execute call and forwards every call, execute
            // included, to the real control point.
            ControlPoint counting = (ControlPoint) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{ControlPoint.class}, (proxy, method, args) -> {
                        if (method.getName().equals("execute")) sent.incrementAndGet();
                        return method.invoke(controlPoint, args);
                    });
            // Wraps the real registry and exposes the counting control point, so CastControls
            // sends its actions through the counter.
            AndroidUpnpService upnp = new AndroidUpnpService() {
                @Override
                public Registry getRegistry() {
                    return host.upnp.getRegistry();
                }

                @Override
                public ControlPoint getControlPoint() {
                    return counting;
                }
            };

            CastControls.play(upnp, device, r -> { });
            CastControls.seek(upnp, device, "0:02:00");
            CastControls.setNextAvTransportUri(upnp, device, "http://127.0.0.1:9/b.mp4");
            // The pause gives any repeated sends time to happen. A count of exactly three means
            // one execute per action.
            Thread.sleep(1500);
            assertEquals(3, sent.get());
        }
    }
}
