/*
 * Builds UPnP RenderingControl invocations for mute and volume on one renderer, in the same
 * pattern as AvTransportController. A static getInstance caches one controller for the last device
 * seen, and the constructor resolves the RenderingControl service once. Each public method calls a
 * private builder with InstanceID "0" and the Master channel. Invocations are only built here, and
 * CastControls executes them.
 */
package com.prilania.base.ui.mime.cast.upnp;

import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.meta.Action;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UDAServiceType;

public class RenderingControlController {
    private final Service service;
    private static Device device;
    /**
     * This singleton is independent of AvTransportController's, so the two can be bound to
     * different devices at the same time.
     */
    private static RenderingControlController instance;

    private RenderingControlController(Device device) {
        this.service = device.findService(new UDAServiceType("RenderingControl"));
    }

    private ActionInvocation buildGetMute(String instanceId, String channel) {
        Action getMute = this.service.getAction("GetMute");

        ActionInvocation getMuteCtrl = new ActionInvocation<>(getMute);
        getMuteCtrl.setInput("InstanceID", instanceId);
        getMuteCtrl.setInput("Channel", channel);

        return getMuteCtrl;
    }

    /**
     * Rebuilds the controller whenever newDevice differs from the last device, so each renderer
     * switch costs one service lookup. newDevice must be non-null because equals is called on it.
     */
    public static RenderingControlController getInstance(Device newDevice) {
        if (!newDevice.equals(RenderingControlController.device) || RenderingControlController.instance == null) {
            RenderingControlController.instance = new RenderingControlController(newDevice);
            RenderingControlController.device = newDevice;
        }

        return RenderingControlController.instance;
    }

    private ActionInvocation buildGetVolume(String instanceId, String channel) {
        Action getVolume = this.service.getAction("GetVolume");

        ActionInvocation getVolumeCtrl = new ActionInvocation<>(getVolume);
        getVolumeCtrl.setInput("InstanceID", instanceId);
        getVolumeCtrl.setInput("Channel", channel);

        return getVolumeCtrl;
    }

    private ActionInvocation buildSetMute(String instanceId, String channel, String desiredMute) {
        Action setMute = this.service.getAction("SetMute");

        ActionInvocation setMuteCtrl = new ActionInvocation<>(setMute);
        setMuteCtrl.setInput("InstanceID", instanceId);
        setMuteCtrl.setInput("Channel", channel);
        setMuteCtrl.setInput("DesiredMute", desiredMute);

        return setMuteCtrl;
    }

    private ActionInvocation buildSetVolume(String instanceId, String channel, String desiredVolume) {
        Action setVolume = this.service.getAction("SetVolume");

        ActionInvocation setVolumeCtrl = new ActionInvocation<>(setVolume);
        setVolumeCtrl.setInput("InstanceID", instanceId);
        setVolumeCtrl.setInput("Channel", channel);
        setVolumeCtrl.setInput("DesiredVolume", desiredVolume);

        return setVolumeCtrl;
    }

    public ActionInvocation getMute() {
        // Master addresses the overall output level rather than a single speaker channel.
        return buildGetMute("0", "Master");
    }

    public ActionInvocation getVolume() {
        return buildGetVolume("0", "Master");
    }

    /**
     * newMute becomes DesiredMute unchanged, so its text must be a value the renderer accepts as a
     * boolean.
     */
    public ActionInvocation setMute(String newMute) {
        return buildSetMute("0", "Master", newMute);
    }

    /**
     * newVolume is passed through as text, so the renderer alone decides whether the value is in
     * range.
     */
    public ActionInvocation setVolume(String newVolume) {
        return buildSetVolume("0", "Master", newVolume);
    }
}
