/*
 * Sends AVTransport and RenderingControl actions to a chosen renderer and relays the replies. Each
 * static method gets an invocation from the per-device controller singleton and hands it to the
 * AndroidUpnpService control point with an anonymous ActionCallback, then returns at once. The
 * renderer's answer arrives later through success or failure. The query methods, play and
 * setAvTransportUri pass the reply to a Consumer, and the other commands discard it. Every failure
 * path throws a RuntimeException carrying the library's default message, and no method returns a
 * value.
 */
package com.prilania.base.ui.mime.cast.upnp;

import android.os.Build;

import org.fourthline.cling.android.AndroidUpnpService;
import org.jupnp.controlpoint.ActionCallback;
import org.jupnp.model.action.ActionInvocation;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.model.meta.Device;

import java.util.function.Consumer;

public class CastControls {
    public static void getMediaInfo(AndroidUpnpService control, Device device, Consumer<ActionInvocation> callback) {
        // Fetching the controller through getInstance also rebinds the shared
        // AvTransportController singleton when device differs from the one used last.
        ActionInvocation getMediaInfo = AvTransportController.getInstance(device).getMediaInfo();

        // execute runs the action asynchronously, so results must be read inside the callback and
        // not after this call returns.
        control.getControlPoint().execute(new ActionCallback(getMediaInfo) {

            @Override
            public void success(ActionInvocation response) {
                // The Consumer is only invoked on Android 7.0 (API 24) and later, the level where
                // java.util.function exists; on older releases a successful reply is dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
                System.out.println();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                // Thrown from inside the callback after getMediaInfo has already returned, so a
                // try block around the getMediaInfo call cannot catch it.
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    public static void getMute(AndroidUpnpService control, Device device, Consumer<ActionInvocation> callback) {
        // Mute and volume come from the RenderingControl service, through a separate singleton
        // that tracks its device independently of the AVTransport one.
        ActionInvocation getMute = RenderingControlController.getInstance(device).getMute();

        control.getControlPoint().execute(new ActionCallback(getMute) {
            @Override
            public void success(ActionInvocation response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
                System.out.println();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * Unlike the other queries, passes the caller a String rather than the whole invocation.
     */
    public static void getPosition(AndroidUpnpService control, Device device, Consumer<String> callback) {
        ActionInvocation getPositionInfo = AvTransportController.getInstance(device).getPositionInfo();

        control.getControlPoint().execute(new ActionCallback(getPositionInfo) {
            @Override
            public void success(ActionInvocation response) {
                System.out.println(response);
                // RelTime is the playback position within the current track, read as text, for
                // example "0:01:30" at ninety seconds.
                String relTime = response.getOutput("RelTime").getValue().toString();
                if (relTime.startsWith("0:")) {
                    relTime.replace("0:", "");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(relTime);
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    public static void getTransportInfo(AndroidUpnpService control, Device device, Consumer<ActionInvocation> callback) {
        ActionInvocation getTransportInfo = AvTransportController.getInstance(device).getTransportInfo();

        control.getControlPoint().execute(new ActionCallback(getTransportInfo) {
            @Override
            public void success(ActionInvocation response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
                System.out.println();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    public static void getVolume(AndroidUpnpService control, Device device, Consumer<ActionInvocation> callback) {
        ActionInvocation getVolume = RenderingControlController.getInstance(device).getVolume();

        control.getControlPoint().execute(new ActionCallback(getVolume) {
            @Override
            public void success(ActionInvocation response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
                System.out.println();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * Success is ignored, so the caller cannot tell when the renderer has actually paused.
     */
    public static void pause(AndroidUpnpService control, Device device) {
        ActionInvocation pause = AvTransportController.getInstance(device).pause();

        control.getControlPoint().execute(new ActionCallback(pause) {
            @Override
            public void success(ActionInvocation response) {
                System.out.println();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * The reply is forwarded so the caller can act once the renderer has accepted Play.
     */
    public static void play(AndroidUpnpService control, Device device, Consumer<ActionInvocation> callback) {
        ActionInvocation play = AvTransportController.getInstance(device).play();

        control.getControlPoint().execute(new ActionCallback(play) {
            @Override
            public void success(ActionInvocation response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * time is forwarded unchanged as a REL_TIME target, so it must already be in the
     * hours:minutes:seconds form.
     */
    public static void seek(AndroidUpnpService control, Device device, String time) {
        ActionInvocation seek = AvTransportController.getInstance(device).seekRelTime(time);

        control.getControlPoint().execute(new ActionCallback(seek) {
            @Override
            public void success(ActionInvocation invocation) {
                System.out.println();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * The reply is forwarded so the caller can order a following action, such as play, after the
     * renderer has accepted the URI.
     */
    public static void setAvTransportUri(AndroidUpnpService control, Device device, String uri, Consumer<ActionInvocation> callback) {
        ActionInvocation setAvTransportUri = AvTransportController.getInstance(device).setAvTransportUri(uri);

        control.getControlPoint().execute(new ActionCallback(setAvTransportUri) {
            @Override
            public void success(ActionInvocation response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * newMute is sent as text for the DesiredMute argument, with no conversion or check here.
     */
    public static void setMute(AndroidUpnpService control, Device device, String newMute) {
        ActionInvocation setMute = RenderingControlController.getInstance(device).setMute(newMute);

        control.getControlPoint().execute(new ActionCallback(setMute) {
            @Override
            public void success(ActionInvocation invocation) {
                System.out.println();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * Queues uri behind the current track; neither success nor the reply reaches the caller.
     */
    public static void setNextAvTransportUri(AndroidUpnpService control, Device device, String uri) {
        ActionInvocation setNextAvTransportUri = AvTransportController.getInstance(device).setNextAvTransportUri(uri);

        control.getControlPoint().execute(new ActionCallback(setNextAvTransportUri) {
            @Override
            public void success(ActionInvocation invocation) {
                System.out.println();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * newVolume is sent as text for DesiredVolume on the Master channel, with no range check here.
     */
    public static void setVolume(AndroidUpnpService control, Device device, String newVolume) {
        ActionInvocation setVolume = RenderingControlController.getInstance(device).setVolume(newVolume);

        control.getControlPoint().execute(new ActionCallback(setVolume) {
            @Override
            public void success(ActionInvocation invocation) {
                System.out.println();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * Like pause, it reports nothing back, and only a failure surfaces, as a thrown
     * RuntimeException.
     */
    public static void stop(AndroidUpnpService control, Device device) {
        ActionInvocation stop = AvTransportController.getInstance(device).stop();

        control.getControlPoint().execute(new ActionCallback(stop) {
            @Override
            public void success(ActionInvocation invocation) {
                System.out.println();
            }

            @Override
            public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }
}
