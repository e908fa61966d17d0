/*
 * The constructor builds a MediaRenderer whose two services are read from the annotated nested
 * classes and starts a jUPnP stack whose stream server runs on its own Jetty instance. It then
 * registers the device so control points on the loopback address can find it. avTransport() and
 * renderingControl() return the live service objects behind that device, so callers can read what
 * remote actions changed. stop() shuts the stack down.
 */
package standin;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.fourthline.cling.android.LoopbackUpnpServiceConfiguration;
import org.jupnp.UpnpServiceImpl;
import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.binding.annotations.UpnpAction;
import org.jupnp.binding.annotations.UpnpInputArgument;
import org.jupnp.binding.annotations.UpnpOutputArgument;
import org.jupnp.binding.annotations.UpnpService;
import org.jupnp.binding.annotations.UpnpServiceId;
import org.jupnp.binding.annotations.UpnpServiceType;
import org.jupnp.binding.annotations.UpnpStateVariable;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.ModelUtil;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.transport.impl.ServletStreamServerConfigurationImpl;
import org.jupnp.transport.impl.ServletStreamServerImpl;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.ServletContainerAdapter;
import org.jupnp.transport.spi.StreamServer;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import javax.servlet.Servlet;

/**
 * Stand-in for the TV (a device, not rebuilt): a jUPnP MediaRenderer on the loopback address, with AVTransport
 * and RenderingControl. It decodes no media: it keeps the URI it is given, its transport state, a position that
 * runs while it is PLAYING (every item lasts TRACK_SECONDS), its volume and its mute.
 */
public class StandInTv {
    public static final long TRACK_SECONDS = 300;
    private final UpnpServiceImpl upnpService;
    private final LocalDevice device;

    public StandInTv(String friendlyName) throws Exception {
        device = new LocalDevice(new DeviceIdentity(new UDN(UUID.randomUUID())), new UDADeviceType("MediaRenderer", 1),
                new DeviceDetails(friendlyName), new LocalService[]{service(AvTransport.class), service(RenderingControl.class)});
        upnpService = new UpnpServiceImpl(new LoopbackUpnpServiceConfiguration() {
            @Override
            public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
                return new ServletStreamServerImpl(new ServletStreamServerConfigurationImpl(new OwnServletContainer(),
                        networkAddressFactory.getStreamListenPort()));
            }
        });
        upnpService.startup();
        upnpService.getRegistry().addDevice(device);
    }

    private static <T> LocalService<T> service(Class<T> type) {
        @SuppressWarnings("unchecked")
        LocalService<T> service = new AnnotationLocalServiceBinder().read(type);
        service.setManager(new DefaultServiceManager<>(service, type));
        return service;
    }

    @SuppressWarnings("unchecked")
    private <T> T implementation(String type) {
        return ((LocalService<T>) device.findService(new UDAServiceType(type))).getManager().getImplementation();
    }

    public AvTransport avTransport() {
        return implementation("AVTransport");
    }

    public RenderingControl renderingControl() {
        return implementation("RenderingControl");
    }

    public void stop() {
        upnpService.shutdown();
    }

    /** The TV's own web server: jUPnP keeps one Jetty server per process, and the app's UPnP stack uses it. */
    private static class OwnServletContainer implements ServletContainerAdapter {
        private final Server server = new Server();

        @Override
        public void setExecutorService(ExecutorService executorService) {
        }

        @Override
        public int addConnector(String host, int port) throws IOException {
            ServerConnector connector = new ServerConnector(server);
            connector.setHost(host);
            connector.setPort(port);
            connector.open();
            server.addConnector(connector);
            return connector.getLocalPort();
        }

        @Override
        public void registerServlet(String contextPath, Servlet servlet) {
            ServletContextHandler handler = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
            handler.setContextPath(contextPath.isEmpty() ? "/" : contextPath);
            handler.addServlet(new ServletHolder(servlet), "/*");
            server.setHandler(handler);
        }

        @Override
        public void startIfNotRunning() {
            try {
                if (!server.isStarted()) server.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void stopIfRunning() {
            try {
                server.stop();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @UpnpService(serviceId = @UpnpServiceId("AVTransport"), serviceType = @UpnpServiceType("AVTransport"))
    public static class AvTransport {
        /**
         * No variable here is evented, so subscribers get no LastChange notices, which a standard
         * AVTransport sends.
         */
        @UpnpStateVariable(sendEvents = false, datatype = "ui4")
        private UnsignedIntegerFourBytes instanceID;
        @UpnpStateVariable(sendEvents = false)
        private String aVTransportURI = "";
        @UpnpStateVariable(sendEvents = false)
        private String aVTransportURIMetaData = "";
        @UpnpStateVariable(sendEvents = false)
        private String nextAVTransportURI = "";
        @UpnpStateVariable(sendEvents = false)
        private String transportState = "NO_MEDIA_PRESENT";
        @UpnpStateVariable(sendEvents = false)
        private String transportPlaySpeed = "1";
        @UpnpStateVariable(sendEvents = false)
        private String seekMode;
        @UpnpStateVariable(sendEvents = false)
        private String seekTarget;
        @UpnpStateVariable(sendEvents = false)
        private String position = "0:00:00";
        @UpnpStateVariable(sendEvents = false)
        private String duration = ModelUtil.toTimeString(TRACK_SECONDS);
        private long positionSeconds;
        private long playingSince;

        public synchronized String getAVTransportURI() {
            return aVTransportURI;
        }

        public synchronized String getTransportState() {
            return transportState;
        }

        public synchronized String getPosition() {
            long seconds = positionSeconds;
            if ("PLAYING".equals(transportState)) seconds += (System.currentTimeMillis() - playingSince) / 1000;
            return ModelUtil.toTimeString(Math.min(seconds, TRACK_SECONDS));
        }

        public String getDuration() {
            return duration;
        }

        @UpnpAction
        public synchronized void setAVTransportURI(
                @UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id,
                @UpnpInputArgument(name = "CurrentURI", stateVariable = "AVTransportURI") String uri,
                @UpnpInputArgument(name = "CurrentURIMetaData", stateVariable = "AVTransportURIMetaData") String metaData) {
            aVTransportURI = uri;
            aVTransportURIMetaData = metaData;
            transportState = "STOPPED";
            positionSeconds = 0;
        }

        /**
         * The next URI is only stored; playback never moves on to it, unlike a standard renderer,
         * which plays it after the current item.
         */
        @UpnpAction
        public synchronized void setNextAVTransportURI(
                @UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id,
                @UpnpInputArgument(name = "NextURI", stateVariable = "NextAVTransportURI") String uri,
                @UpnpInputArgument(name = "NextURIMetaData", stateVariable = "AVTransportURIMetaData") String metaData) {
            nextAVTransportURI = uri;
        }

        /**
         * Speed is ignored, and play is taken from any state, even NO_MEDIA_PRESENT, where a
         * standard renderer refuses the transition.
         */
        @UpnpAction
        public synchronized void play(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id,
                @UpnpInputArgument(name = "Speed", stateVariable = "TransportPlaySpeed") String speed) {
            if (!"PLAYING".equals(transportState)) playingSince = System.currentTimeMillis();
            transportState = "PLAYING";
        }

        /**
         * Pausing from STOPPED or NO_MEDIA_PRESENT also lands in PAUSED_PLAYBACK here, a
         * transition the standard does not allow.
         */
        @UpnpAction
        public synchronized void pause(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id) {
            positionSeconds = ModelUtil.fromTimeString(getPosition());
            transportState = "PAUSED_PLAYBACK";
        }

        @UpnpAction
        public synchronized void stop(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id) {
            positionSeconds = 0;
            transportState = "STOPPED";
        }

        /** Only REL_TIME seeks, the form the app sends. */
        @UpnpAction
        public synchronized void seek(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id,
                @UpnpInputArgument(name = "Unit", stateVariable = "SeekMode") String unit,
                @UpnpInputArgument(name = "Target", stateVariable = "SeekTarget") String target) {
            // The target is read as a time whatever Unit says and is not checked against the track
            // length, which a standard renderer would reject; getPosition still caps what it
            // reports at TRACK_SECONDS.
            positionSeconds = ModelUtil.fromTimeString(target);
            playingSince = System.currentTimeMillis();
        }

        @UpnpAction(out = @UpnpOutputArgument(name = "CurrentTransportState", stateVariable = "TransportState", getterName = "getTransportState"))
        public void getTransportInfo(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id) {
        }

        @UpnpAction(out = {
                @UpnpOutputArgument(name = "TrackDuration", stateVariable = "Duration", getterName = "getDuration"),
                @UpnpOutputArgument(name = "TrackURI", stateVariable = "AVTransportURI", getterName = "getAVTransportURI"),
                @UpnpOutputArgument(name = "RelTime", stateVariable = "Position", getterName = "getPosition")})
        public void getPositionInfo(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id) {
        }

        @UpnpAction(out = {
                @UpnpOutputArgument(name = "MediaDuration", stateVariable = "Duration", getterName = "getDuration"),
                @UpnpOutputArgument(name = "CurrentURI", stateVariable = "AVTransportURI", getterName = "getAVTransportURI")})
        public void getMediaInfo(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id) {
        }
    }

    /**
     * InstanceID and Channel are ignored throughout, so every instance and channel shares one
     * transport, one volume and one mute, where a standard renderer rejects an unknown instance.
     */
    @UpnpService(serviceId = @UpnpServiceId("RenderingControl"), serviceType = @UpnpServiceType("RenderingControl"))
    public static class RenderingControl {
        @UpnpStateVariable(sendEvents = false, datatype = "ui4")
        private UnsignedIntegerFourBytes instanceID;
        @UpnpStateVariable(sendEvents = false)
        private String channel;
        @UpnpStateVariable(sendEvents = false, datatype = "ui2", allowedValueMinimum = 0, allowedValueMaximum = 100)
        private UnsignedIntegerTwoBytes volume = new UnsignedIntegerTwoBytes(50);
        @UpnpStateVariable(sendEvents = false)
        private boolean mute;

        public synchronized UnsignedIntegerTwoBytes currentVolume() {
            return volume;
        }

        public synchronized boolean currentMute() {
            return mute;
        }

        @UpnpAction
        public synchronized void setVolume(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id,
                @UpnpInputArgument(name = "Channel", stateVariable = "Channel") String channel,
                @UpnpInputArgument(name = "DesiredVolume", stateVariable = "Volume") UnsignedIntegerTwoBytes desired) {
            volume = desired;
        }

        @UpnpAction(out = @UpnpOutputArgument(name = "CurrentVolume", stateVariable = "Volume", getterName = "currentVolume"))
        public void getVolume(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id,
                @UpnpInputArgument(name = "Channel", stateVariable = "Channel") String channel) {
        }

        @UpnpAction
        public synchronized void setMute(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id,
                @UpnpInputArgument(name = "Channel", stateVariable = "Channel") String channel,
                @UpnpInputArgument(name = "DesiredMute", stateVariable = "Mute") boolean desired) {
            mute = desired;
        }

        @UpnpAction(out = @UpnpOutputArgument(name = "CurrentMute", stateVariable = "Mute", getterName = "currentMute"))
        public void getMute(@UpnpInputArgument(name = "InstanceID", stateVariable = "InstanceID") UnsignedIntegerFourBytes id,
                @UpnpInputArgument(name = "Channel", stateVariable = "Channel") String channel) {
        }
    }
}
