package com.prilania.base.ui.mime.cast.upnp;

import android.os.Build;

import d.c.a.f.a_2;
import d.c.a.g.n.e;
import d.c.a.g.p.j;

import java.util.function.Consumer;

/**
 * Static helpers that build one UPnP action and hand it to the control point's executor. Results
 * arrive asynchronously through the callbacks.
 */
public class CastControls {
    public static void getMediaInfo(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, Consumer<e> callback) {
        e getMediaInfo = AvTransportController.getInstance(device).getMediaInfo();

        // The action runs outside the calling thread. success or failure is invoked later by the
        // library.
        control.d().d(new a_2(getMediaInfo) {

            @Override
            public void success(e response) {
                // Consumer.accept needs API 24 (N). On older Android versions the response is
                // dropped, and the caller is never notified.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
                System.out.println();
            }

            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                // Failures surface as unchecked exceptions carrying the library's default message,
                // not as a callback.
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    public static void getMute(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, Consumer<e> callback) {
        e getMute = RenderingControlController.getInstance(device).getMute();

        control.d().d(new a_2(getMute) {
            @Override
            public void success(e response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
                System.out.println();
            }

            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    public static void getPosition(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, Consumer<String> callback) {
        e getPositionInfo = AvTransportController.getInstance(device).getPositionInfo();

        control.d().d(new a_2(getPositionInfo) {
            @Override
            public void success(e response) {
                System.out.println(response);
                // RelTime is read from the output argument of GetPositionInfo and converted to its
                // string form, for example "0:01:30".
                String relTime = response.f("RelTime").b().toString();
                if (relTime.startsWith("0:")) {
                    relTime.replace("0:", "");
                }
                // The position string is delivered only on API 24 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(relTime);
                }
            }

            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    public static void getTransportInfo(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, Consumer<e> callback) {
        e getTransportInfo = AvTransportController.getInstance(device).getTransportInfo();

        control.d().d(new a_2(getTransportInfo) {
            @Override
            public void success(e response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
                System.out.println();
            }

            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    public static void getVolume(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, Consumer<e> callback) {
        e getVolume = RenderingControlController.getInstance(device).getVolume();

        control.d().d(new a_2(getVolume) {
            @Override
            public void success(e response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
                System.out.println();
            }

            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    public static void pause(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device) {
        e pause = AvTransportController.getInstance(device).pause();

        control.d().d(new a_2(pause) {
            @Override
            public void success(e response) {
                System.out.println();
            }

            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * play takes the same arguments as the original request.
     */
    public static void play(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, Consumer<e> callback) {
        e play = AvTransportController.getInstance(device).play();

        control.d().d(new a_2(play) {
            @Override
            public void success(e response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
            }

            // On failure the whole request is issued again with the same device and callback. No
            // delay or attempt limit applies.
            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                // Retry the play request
                CastControls.play(control, device, callback);
            }
        });
    }

    /**
     * The time string must already be in REL_TIME form, because AvTransportController forwards it
     * unchanged.
     */
    public static void seek(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, String time) {
        e seek = AvTransportController.getInstance(device).seekRelTime(time);

        control.d().d(new a_2(seek) {
            @Override
            public void success(e invocation) {
                System.out.println();
            }

            // A new seek is dispatched with the same arguments before the exception is thrown. The
            // repeat therefore runs alongside the error.
            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                // Retry, then report the failure
                CastControls.seek(control, device, time);
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * The callback is the point at which the renderer has accepted the URI. Issuing play before it
     * arrives may act on the previous media.
     */
    public static void setAvTransportUri(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, String uri, Consumer<e> callback) {
        e setAvTransportUri = AvTransportController.getInstance(device).setAvTransportUri(uri);

        control.d().d(new a_2(setAvTransportUri) {
            @Override
            public void success(e response) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    callback.accept(response);
                }
            }

            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    public static void setMute(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, String newMute) {
        e setMute = RenderingControlController.getInstance(device).setMute(newMute);

        control.d().d(new a_2(setMute) {
            @Override
            public void success(e invocation) {
                System.out.println();
            }

            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * No callback is taken, so the caller learns nothing of success.
     */
    public static void setNextAvTransportUri(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, String uri) {
        e setNextAvTransportUri = AvTransportController.getInstance(device).setNextAvTransportUri(uri);

        control.d().d(new a_2(setNextAvTransportUri) {
            @Override
            public void success(e invocation) {
                System.out.println();
            }

            // A new request is dispatched with the same URI before the exception is thrown.
            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                // Retry, then report the failure
                CastControls.setNextAvTransportUri(control, device, uri);
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    /**
     * newVolume is forwarded as a string without range checks. Out-of-range values are left for
     * the renderer to reject.
     */
    public static void setVolume(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device, String newVolume) {
        e setVolume = RenderingControlController.getInstance(device).setVolume(newVolume);

        control.d().d(new a_2(setVolume) {
            @Override
            public void success(e invocation) {
                System.out.println();
            }

            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }

    public static void stop(org.fourthline.cling.android.c_2 control, d.c.a.g.q.c_2 device) {
        e stop = AvTransportController.getInstance(device).stop();

        control.d().d(new a_2(stop) {
            @Override
            public void success(e invocation) {
                System.out.println();
            }

            @Override
            public void failure(e invocation, j operation, String defaultMsg) {
                throw new RuntimeException(defaultMsg);
            }
        });
    }
}
