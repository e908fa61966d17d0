package com.prilania.base.ui.mime.cast.upnp;

import d.c.a.g.n.e;
import d.c.a.g.q.a_2;
import d.c.a.g.q.c_2;
import d.c.a.g.q.n;
import d.c.a.g.u.c0;

public class RenderingControlController {
    private final n service;
    private static c_2 device;
    private static RenderingControlController instance;

    /**
     * Same pattern as AvTransportController, but bound to the RenderingControl service.
     */
    private RenderingControlController(c_2 device) {
        this.service = device.j(new c0("RenderingControl"));
    }

    private e buildGetMute(String instanceId, String channel) {
        a_2 getMute = this.service.a("GetMute");

        e getMuteCtrl = new e<>(getMute);
        getMuteCtrl.j("InstanceID", instanceId);
        getMuteCtrl.j("Channel", channel);

        return getMuteCtrl;
    }

    /**
     * A controller is rebuilt when the device differs from the stored one or none exists. A null
     * device throws from equals.
     */
    public static RenderingControlController getInstance(c_2 newDevice) {
        if (!newDevice.equals(RenderingControlController.device) || RenderingControlController.instance == null) {
            RenderingControlController.instance = new RenderingControlController(newDevice);
        }

        return RenderingControlController.instance;
    }

    private e buildGetVolume(String instanceId, String channel) {
        a_2 getVolume = this.service.a("GetVolume");

        e getVolumeCtrl = new e<>(getVolume);
        getVolumeCtrl.j("InstanceID", instanceId);
        getVolumeCtrl.j("Channel", channel);

        return getVolumeCtrl;
    }

    private e buildSetMute(String instanceId, String channel, String desiredMute) {
        a_2 setMute = this.service.a("SetMute");

        e setMuteCtrl = new e<>(setMute);
        setMuteCtrl.j("InstanceID", instanceId);
        setMuteCtrl.j("Channel", channel);
        setMuteCtrl.j("DesiredMute", desiredMute);

        return setMuteCtrl;
    }

    /**
     * DesiredVolume is sent as a string. Its valid range is set by the renderer's service
     * description.
     */
    private e buildSetVolume(String instanceId, String channel, String desiredVolume) {
        a_2 setVolume = this.service.a("SetVolume");

        e setVolumeCtrl = new e<>(setVolume);
        setVolumeCtrl.j("InstanceID", instanceId);
        setVolumeCtrl.j("Channel", channel);
        setVolumeCtrl.j("DesiredVolume", desiredVolume);

        return setVolumeCtrl;
    }

    /**
     * All public actions target instance "0" and the "Master" channel, so left and right channels
     * are never addressed separately.
     */
    public e getMute() {
        return buildGetMute("0", "Master");
    }

    public e getVolume() {
        return buildGetVolume("0", "Master");
    }

    /**
     * newMute is passed as given. The UPnP boolean argument accepts forms such as "0" or "1".
     */
    public e setMute(String newMute) {
        return buildSetMute("0", "Master", newMute);
    }

    public e setVolume(String newVolume) {
        return buildSetVolume("0", "Master", newVolume);
    }
}
