package org.fourthline.cling.android;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.NetworkAddressFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;

/**
 * Part of the stand-in for Cling's Android glue: jUPnP's configuration, bound to one loopback address, the
 * setting upnp.address (a system property, 127.0.0.1 when unset). Discovery and control stay on this machine.
 */
public class LoopbackUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {
    /** jUPnP's Android check is left out: its Java transports run on this host. */
    public LoopbackUpnpServiceConfiguration() {
        super(false);
    }

    public static InetAddress address() {
        try {
            return InetAddress.getByName(System.getProperty("upnp.address", "127.0.0.1"));
        } catch (UnknownHostException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        return new NetworkAddressFactoryImpl(streamListenPort, multicastResponsePort) {
            @Override
            protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
                // Only loopback interfaces holding the configured address are used, whereas
                // jUPnP's default skips loopback interfaces.
                return iface.isLoopback() && Collections.list(iface.getInetAddresses()).contains(address());
            }

            @Override
            protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
                return address.equals(address());
            }
        };
    }
}
