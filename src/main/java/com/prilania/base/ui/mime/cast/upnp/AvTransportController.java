package com.prilania.base.ui.mime.cast.upnp;

import d.c.a.g.n.e;
import d.c.a.g.q.a_2;
import d.c.a.g.q.c_2;
import d.c.a.g.q.n;
import d.c.a.g.u.c0;

public class AvTransportController {
    private final n service;
    private static c_2 device;
    private static AvTransportController instance;

    /**
     * Binds to the device's AVTransport service once per controller. Every action built later
     * comes from this service.
     */
    private AvTransportController(c_2 device) {
        this.service = device.j(new c0("AVTransport"));
    }

    /**
     * Each build method takes an action by its UPnP name and fills in its input arguments by name.
     * The names must match the service description exactly.
     */
    private e buildGetMediaInfo(String instanceId) {
        a_2 getInfo = this.service.a("GetMediaInfo");

        e getInfoGetter = new e<>(getInfo);
        getInfoGetter.j("InstanceID", instanceId);

        return getInfoGetter;
    }

    private e buildGetPositionInfo(String instanceId) {
        a_2 getPositionInfo = this.service.a("GetPositionInfo");

        e getPositionInfoGetter = new e<>(getPositionInfo);
        getPositionInfoGetter.j("InstanceID", instanceId);

        return getPositionInfoGetter;
    }

    /**
     * A new controller is built when the given device differs from the stored one or when none
     * exists yet. A null device throws NullPointerException from equals.
     */
    public static AvTransportController getInstance(c_2 newDevice) {
        if (!newDevice.equals(AvTransportController.device) || AvTransportController.instance == null) {
            AvTransportController.instance = new AvTransportController(newDevice);
        }

        return AvTransportController.instance;
    }

    private e buildGetTransportInfo(String instanceId) {
        a_2 getTransportInfo = this.service.a("GetTransportInfo");

        e getTransportInfoGetter = new e<>(getTransportInfo);
        getTransportInfoGetter.j("InstanceID", instanceId);

        return getTransportInfoGetter;
    }

    private e buildPause(String instanceId) {
        a_2 pause = this.service.a("Pause");

        e pauseCtrl = new e<>(pause);
        pauseCtrl.j("InstanceID", instanceId);

        return pauseCtrl;
    }

    /**
     * Speed is a string ratio, so "1" means normal playback speed.
     */
    private e buildPlay(String instanceId, String speed) {
        a_2 play = this.service.a("Play");

        e playCtrl = new e<>(play);
        playCtrl.j("InstanceID", instanceId);
        playCtrl.j("Speed", speed);

        return playCtrl;
    }

    /**
     * Unit selects how the renderer reads Target. With REL_TIME, Target is a time within the
     * current track.
     */
    private e buildSeek(String instanceId, String unit, String target) {
        a_2 seek = this.service.a("Seek");

        e seekCtrl = new e<>(seek);
        seekCtrl.j("InstanceID", instanceId);
        seekCtrl.j("Unit", unit);
        seekCtrl.j("Target", target);

        return seekCtrl;
    }

    /**
     * Metadata travels as a string beside the URI. Renderers read it as DIDL-Lite.
     */
    private e buildSetAvTransportUri(String instanceId, String currentUri, String currentUriMetaData) {
        a_2 setAvTransportUri = this.service.a("SetAVTransportURI");

        e setAvTransportUriCtrl = new e<>(setAvTransportUri);
        setAvTransportUriCtrl.j("InstanceID", instanceId);
        setAvTransportUriCtrl.j("CurrentURI", currentUri);
        setAvTransportUriCtrl.j("CurrentURIMetaData", currentUriMetaData);

        return setAvTransportUriCtrl;
    }

    private e buildSetNextAvTransportUri(String instanceId, String nextUri, String nextUriMetaData) {
        a_2 setNextAvTransportUri = this.service.a("SetNextAVTransportURI");

        e setNextAvTransportUriCtrl = new e<>(setNextAvTransportUri);
        setNextAvTransportUriCtrl.j("InstanceID", instanceId);
        setNextAvTransportUriCtrl.j("NextURI", nextUri);
        setNextAvTransportUriCtrl.j("NextURIMetaData", nextUriMetaData);

        return setNextAvTransportUriCtrl;
    }

    private e buildStop(String instanceId) {
        a_2 stop = this.service.a("Stop");

        e stopCtrl = new e<>(stop);
        stopCtrl.j("InstanceID", instanceId);

        return stopCtrl;
    }

    /**
     * Every public action here addresses instance "0", the default AVTransport instance of a
     * renderer.
     */
    public e getMediaInfo() {
        return buildGetMediaInfo("0");
    }

    public e getPositionInfo() {
        return buildGetPositionInfo("0");
    }

    public e getTransportInfo() {
        return buildGetTransportInfo("0");
    }

    public e pause() {
        return buildPause("0");
    }

    public e play() {
        return buildPlay("0", "1");
    }

    /**
     * The time is passed through unchanged, so callers must give the H+:MM:SS form that REL_TIME
     * expects, for example "0:01:30".
     */
    public e seekRelTime(String time) {
        return buildSeek("0", "REL_TIME", time);
    }

    /**
     * Only the URI is supplied. The metadata argument is always sent empty.
     */
    public e setAvTransportUri(String currentUri) {
        return buildSetAvTransportUri("0", currentUri, "");
    }

    /**
     * This queues the URI for gapless transition after the current track. Metadata is always sent
     * empty.
     */
    public e setNextAvTransportUri(String nextUri) {
        return buildSetNextAvTransportUri("0", nextUri, "");
    }

    public e stop() {
        return buildStop("0");
    }
}
