package org.fourthline.cling.android;

import org.jupnp.controlpoint.ControlPoint;
import org.jupnp.registry.Registry;

/**
 * Stand-in for Cling's Android glue (Cling is not served): what AndroidUpnpServiceImpl's binder offers, over
 * jUPnP, which does the UPnP work.
 */
public interface AndroidUpnpService {
    /**
     * Only these two; Cling's interface also offers get() and getConfiguration().
     */
    Registry getRegistry();

    ControlPoint getControlPoint();
}
