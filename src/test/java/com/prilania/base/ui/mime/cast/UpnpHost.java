package com.prilania.base.ui.mime.cast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;

import com.prilania.base.Wait;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.jupnp.model.meta.Device;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import standin.StandInTv;

/** The host's part for the UPnP tests: the service bound as Android would, and stand-in TVs on loopback. */
public class UpnpHost implements AutoCloseable {
    public final AndroidUpnpService upnp;
    private final ServiceController<AndroidUpnpServiceImpl> service;
    private final List<StandInTv> tvs = new ArrayList<>();

    public UpnpHost() {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(AndroidUpnpServiceImpl.class).create();
        // Robolectric answers any bindService for this component with the binder registered below,
        // so the activities reach the same service the test holds.
        upnp = (AndroidUpnpService) service.get().onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AndroidUpnpServiceImpl.class),
                service.get().onBind(null));
    }

    /** Switches on a TV; it announces itself on the network. */
    public StandInTv start(String name) throws Exception {
        tvs.add(new StandInTv(name));
        return tvs.get(tvs.size() - 1);
    }

    /** The TV of that name, as the app's control point found it. */
    public Device discover(String name) {
        // Sends a fresh search, then polls the registry until the named TV appears.
        upnp.getControlPoint().search();
        // A one-element array lets the lambda hand the match out.
        Device[] found = new Device[1];
        Wait.until(() -> (found[0] = upnp.getRegistry().getRemoteDevices().stream()
                .filter(d -> d.getDetails().getFriendlyName().equals(name)).findFirst().orElse(null)) != null);
        return found[0];
    }

    @Override
    public void close() {
        // TVs stop before the service that found them is destroyed.
        for (StandInTv tv : tvs) tv.stop();
        service.destroy();
    }
}
