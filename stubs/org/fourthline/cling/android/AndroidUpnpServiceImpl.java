package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import org.jupnp.UpnpServiceImpl;
import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

/**
 * Stand-in for Cling's Android glue (Cling is not served): a Service that runs a jUPnP stack on the loopback
 * address (LoopbackUpnpServiceConfiguration) while it is bound, and binds as AndroidUpnpService.
 */
public class AndroidUpnpServiceImpl extends Service {
    protected UpnpServiceImpl upnpService;

    @Override
    public void onCreate() {
        super.onCreate();
        upnpService = new UpnpServiceImpl(new LoopbackUpnpServiceConfiguration());
        upnpService.startup();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        upnpService.shutdown();
        super.onDestroy();
    }

    protected class LocalBinder extends Binder implements AndroidUpnpService {
        @Override
        public Registry getRegistry() {
            return upnpService.getRegistry();
        }

        @Override
        public ControlPoint getControlPoint() {
            return upnpService.getControlPoint();
        }
    }
}
