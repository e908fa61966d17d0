/*
 * Builds UPnP AVTransport action invocations for one media renderer but does not send them. A
 * static getInstance keeps a single controller bound to the last device it was given. The
 * constructor resolves that device's AVTransport service once. Each public method calls a private
 * builder with InstanceID "0" and any fixed arguments, and the builder looks up the named action
 * on the cached service and sets its inputs by argument name. CastControls executes the returned
 * invocations through a jupnp control point.
 */
package com.prilania.base.ui.mime.cast.upnp;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.meta.Action;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UDAServiceType;

public class AvTransportController {
    /**
     * Resolved once per controller, and every builder reads its action from it, so all invocations
     * target the device passed to the constructor.
     */
    private final Service service;
    /**
     * Static and paired with instance: together they record which device the cached controller
     * serves.
     */
    private static Device device;
    private static AvTransportController instance;

    private AvTransportController(Device device) {
        this.service = device.findService(new UDAServiceType("AVTransport"));
    }

    private ActionInvocation buildGetMediaInfo(String instanceId) {
        Action getInfo = this.service.getAction("GetMediaInfo");

        // A fresh invocation is created on every call, so executing or changing one never affects
        // invocations returned later.
        ActionInvocation getInfoGetter = new ActionInvocation<>(getInfo);
        getInfoGetter.setInput("InstanceID", instanceId);

        return getInfoGetter;
    }

    private ActionInvocation buildGetPositionInfo(String instanceId) {
        Action getPositionInfo = this.service.getAction("GetPositionInfo");

        ActionInvocation getPositionInfoGetter = new ActionInvocation<>(getPositionInfo);
        getPositionInfoGetter.setInput("InstanceID", instanceId);

        return getPositionInfoGetter;
    }

    /**
     * Returns the cached controller while newDevice equals the last device; otherwise it builds a
     * new one and replaces both statics, so alternating between two renderers rebuilds on every
     * switch. newDevice must be non-null because equals is called on it.
     */
    public static AvTransportController getInstance(Device newDevice) {
        if (!newDevice.equals(AvTransportController.device) || AvTransportController.instance == null) {
            AvTransportController.instance = new AvTransportController(newDevice);
            AvTransportController.device = newDevice;
        }

        return AvTransportController.instance;
    }

    private ActionInvocation buildGetTransportInfo(String instanceId) {
        Action getTransportInfo = this.service.getAction("GetTransportInfo");

        ActionInvocation getTransportInfoGetter = new ActionInvocation<>(getTransportInfo);
        getTransportInfoGetter.setInput("InstanceID", instanceId);

        return getTransportInfoGetter;
    }

    private ActionInvocation buildPause(String instanceId) {
        Action pause = this.service.getAction("Pause");

        ActionInvocation pauseCtrl = new ActionInvocation<>(pause);
        pauseCtrl.setInput("InstanceID", instanceId);

        return pauseCtrl;
    }

    private ActionInvocation buildPlay(String instanceId, String speed) {
        Action play = this.service.getAction("Play");

        ActionInvocation playCtrl = new ActionInvocation<>(play);
        playCtrl.setInput("InstanceID", instanceId);
        playCtrl.setInput("Speed", speed);

        return playCtrl;
    }

    private ActionInvocation buildSeek(String instanceId, String unit, String target) {
        Action seek = this.service.getAction("Seek");

        ActionInvocation seekCtrl = new ActionInvocation<>(seek);
        seekCtrl.setInput("InstanceID", instanceId);
        seekCtrl.setInput("Unit", unit);
        seekCtrl.setInput("Target", target);

        return seekCtrl;
    }

    private ActionInvocation buildSetAvTransportUri(String instanceId, String currentUri, String currentUriMetaData) {
        Action setAvTransportUri = this.service.getAction("SetAVTransportURI");

        ActionInvocation setAvTransportUriCtrl = new ActionInvocation<>(setAvTransportUri);
        setAvTransportUriCtrl.setInput("InstanceID", instanceId);
        setAvTransportUriCtrl.setInput("CurrentURI", currentUri);
        setAvTransportUriCtrl.setInput("CurrentURIMetaData", currentUriMetaData);

        return setAvTransportUriCtrl;
    }

    private ActionInvocation buildSetNextAvTransportUri(String instanceId, String nextUri, String nextUriMetaData) {
        Action setNextAvTransportUri = this.service.getAction("SetNextAVTransportURI");

        ActionInvocation setNextAvTransportUriCtrl = new ActionInvocation<>(setNextAvTransportUri);
        setNextAvTransportUriCtrl.setInput("InstanceID", instanceId);
        setNextAvTransportUriCtrl.setInput("NextURI", nextUri);
        setNextAvTransportUriCtrl.setInput("NextURIMetaData", nextUriMetaData);

        return setNextAvTransportUriCtrl;
    }

    private ActionInvocation buildStop(String instanceId) {
        Action stop = this.service.getAction("Stop");

        ActionInvocation stopCtrl = new ActionInvocation<>(stop);
        stopCtrl.setInput("InstanceID", instanceId);

        return stopCtrl;
    }

    /**
     * InstanceID "0" is used by every public method and addresses the renderer's default transport
     * instance.
     */
    public ActionInvocation getMediaInfo() {
        return buildGetMediaInfo("0");
    }

    public ActionInvocation getPositionInfo() {
        return buildGetPositionInfo("0");
    }

    public ActionInvocation getTransportInfo() {
        return buildGetTransportInfo("0");
    }

    public ActionInvocation pause() {
        return buildPause("0");
    }

    public ActionInvocation play() {
        // Speed "1" requests normal forward playback.
        return buildPlay("0", "1");
    }

    /**
     * The REL_TIME unit treats time as a position measured from the start of the current track in
     * hours:minutes:seconds text, so a point 90 seconds in is passed as "0:01:30".
     */
    public ActionInvocation seekRelTime(String time) {
        return buildSeek("0", "REL_TIME", time);
    }

    public ActionInvocation setAvTransportUri(String currentUri) {
        // Metadata is sent as an empty string, so the renderer receives only the URI and no item
        // description.
        return buildSetAvTransportUri("0", currentUri, "");
    }

    public ActionInvocation setNextAvTransportUri(String nextUri) {
        // Queues the URI to play after the current one, again with empty metadata.
        return buildSetNextAvTransportUri("0", nextUri, "");
    }

    public ActionInvocation stop() {
        return buildStop("0");
    }
}
