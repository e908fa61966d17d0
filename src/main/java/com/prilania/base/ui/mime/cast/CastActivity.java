/*
 * Casts a list of local files to one UPnP renderer. startCastActivity passes the device through a
 * static field and the paths as an extra. onCreate starts an HTTP server for the files and binds
 * the UPnP service. Once the service connects, it casts the first file and starts a one-second
 * poll of the renderer's state and position. A file is chosen only by paging the banner, by swipe
 * or by the previous and next buttons. Paging calls cast, which points the renderer at that file's
 * URL and then plays it.
 */
package com.prilania.base.ui.mime.cast;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.AppCompatActivity;

import com.prilania.base.ui.mime.cast.upnp.CastControls;
import com.youth.banner.listener.OnPageChangeListener;

import org.apache.commons.io.FilenameUtils;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.android.LoopbackUpnpServiceConfiguration;
import org.jupnp.model.meta.Device;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import io.github.obledor.adapter.CastBannerAdapter;
import io.github.obledor.databinding.ActivityCastBinding;
import io.github.obledor.databinding.CastBannerBinding;
import io.github.obledor.databinding.ViewRemoteControlBinding;

/**
 * Casts local files to a renderer: serves them over HTTP on the UPnP address, sets the current one as the
 * renderer's URI and plays it, and offers play / pause, previous / next, 15 s back / forward, the position and
 * the volume.
 */
public class CastActivity extends AppCompatActivity {
    private static final String EXTRA_PATHS = "EXTRA_PATHS";
    /**
     * Jump size in milliseconds for the back and forward buttons. For example, at position 40000 a
     * back press seeks to 25000.
     */
    private static final long STEP_MILLIS = 15000;
    /** The renderer for the next screen; devices do not travel in an Intent. */
    private static Device castDevice;

    /**
     * Runs on the main thread. It carries both the state updates posted from transport callbacks
     * and the refresh chain, and onDestroy clears it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ActivityCastBinding binding;
    private CastBannerBinding banner;
    private ViewRemoteControlBinding remote;
    private Device device;
    private List<String> paths;
    /**
     * Starts at -1 so the first cast(0) passes the index == current guard.
     */
    private int current = -1;
    /**
     * Null before the bind completes and after a disconnect. cast and refresh return early while
     * it is null.
     */
    private AndroidUpnpService upnpService;
    private ServiceConnection connection;
    private Server server;

    /**
     * Must be used to start this screen, since onCreate reads the device from castDevice, which
     * only this method sets.
     */
    public static void startCastActivity(Context context, Device device, List<String> paths) {
        castDevice = device;
        // The extra needs an ArrayList, so any List is copied into one.
        Intent intent = new Intent(context, CastActivity.class).putStringArrayListExtra(EXTRA_PATHS, new ArrayList<>(paths));
        // A context that is not an activity has no task to start into, so the screen gets a new
        // task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        device = castDevice;
        paths = getIntent().getStringArrayListExtra(EXTRA_PATHS);
        binding = ActivityCastBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        banner = CastBannerBinding.inflate(getLayoutInflater(), binding.header, true);
        remote = ViewRemoteControlBinding.inflate(getLayoutInflater(), binding.footer, true);
        binding.tvDeviceName.setText(device.getDetails().getFriendlyName());
        // The banner adapter shows one page per path with looping off. Each selected page position
        // is passed to cast as a path index.
        banner.banner.isAutoLoop(false).setAdapter(new CastBannerAdapter(paths), false);
        banner.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                cast(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        bindEvent();
        // Started before the bind so the connector has a port when cast(0) builds the first URL in
        // onServiceConnected.
        startFileServer();
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                upnpService = (AndroidUpnpService) service;
                binding.positionControlView.bind(upnpService, device);
                binding.volumeControlView.bind(upnpService, device);
                // cast(0) sets the first file and plays it. refresh starts the single polling
                // chain that keeps the controls in step.
                cast(0);
                refresh();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Cleared so cast does nothing and the refresh chain stops at its next tick.
                upnpService = null;
            }
        };
        bindService(new Intent(this, AndroidUpnpServiceImpl.class), connection, Context.BIND_AUTO_CREATE);
    }

    private void bindEvent() {
        binding.icBack.setOnClickListener(v -> finish());
        // Previous and next move the banner rather than calling cast, so onPageSelected casts and
        // the shown page always matches current. The arrows are hidden at the ends, so these
        // presses stay within the list.
        remote.icPre.setOnClickListener(v -> banner.banner.setCurrentItem(current - 1));
        remote.icNext.setOnClickListener(v -> banner.banner.setCurrentItem(current + 1));
        remote.icPlaying.setOnClickListener(v -> CastControls.pause(upnpService, device));
        // The result is ignored; the new state shows on the next poll.
        remote.icPaused.setOnClickListener(v -> CastControls.play(upnpService, device, result -> { }));
        remote.icBackward15.setOnClickListener(v ->
                binding.positionControlView.seekTo(binding.positionControlView.getPositionMillis() - STEP_MILLIS));
        remote.icForward15.setOnClickListener(v ->
                binding.positionControlView.seekTo(binding.positionControlView.getPositionMillis() + STEP_MILLIS));
    }

    /** Serves each chosen file at /{index}/{name} on the UPnP address, so the renderer can fetch it. */
    private void startFileServer() {
        // Port 0 lets the system pick a free port, which fileUrl reads back. Binding to the UPnP
        // address lets the renderer reach the files on the same network.
        server = new Server(new InetSocketAddress(LoopbackUpnpServiceConfiguration.address(), 0));
        server.setHandler(new AbstractHandler() {
            @Override
            public void handle(String target, Request request, HttpServletRequest httpRequest,
                    HttpServletResponse response) throws IOException {
                // A target such as "/3/clip.mp4" splits into "", "3" and "clip.mp4". Only
                // parts[1], the index into paths, picks the file; the name part exists only for
                // the renderer.
                String[] parts = target.split("/");
                File file = new File(paths.get(Integer.parseInt(parts[1])));
                // The type comes from the file extension. An extension with no known type is sent
                // as a generic byte stream.
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(file.getName()));
                response.setContentType(type == null ? "application/octet-stream" : type);
                // The length is set before the body, so the renderer knows the size up front.
                response.setContentLengthLong(file.length());
                Files.copy(file.toPath(), response.getOutputStream());
                // Marks the request done so Jetty sends this response as is.
                request.setHandled(true);
            }
        });
        try {
            server.start();
        } catch (Exception e) {
            // A server that cannot start makes onCreate throw, so the screen never runs without
            // file URLs.
            throw new IllegalStateException(e);
        }
    }

    private String fileUrl(int index) {
        // Reads the port the system assigned to the one connector set up in startFileServer.
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        // URLEncoder turns spaces into "+", which in a path is not a space. So "my clip.mp4"
        // becomes "my+clip.mp4" and then "my%20clip.mp4".
        String name = URLEncoder.encode(new File(paths.get(index)).getName(), StandardCharsets.UTF_8).replace("+", "%20");
        return "http://" + LoopbackUpnpServiceConfiguration.address().getHostAddress() + ":" + port + "/" + index + "/" + name;
    }

    /** Sets file index as the renderer's media, then plays it. */
    private void cast(int index) {
        // A repeat of the current page, or any page chosen before the service connects, is
        // dropped. current is left unchanged, so cast(0) in onServiceConnected still runs.
        if (index == current || upnpService == null) return;
        current = index;
        binding.tvFileName.setText(new File(paths.get(index)).getName());
        // With a single file both flags are true, so previous and next both show their disabled
        // icons.
        boolean first = index == 0, last = index == paths.size() - 1;
        remote.icPre.setVisibility(first ? View.GONE : View.VISIBLE);
        remote.icPreDisable.setVisibility(first ? View.VISIBLE : View.GONE);
        remote.icNext.setVisibility(last ? View.GONE : View.VISIBLE);
        remote.icNextDisable.setVisibility(last ? View.VISIBLE : View.GONE);
        // TRANSITIONING is neither playing nor paused, so the loading icon shows and seeking is
        // disabled until a poll reports the real state.
        showTransportState("TRANSITIONING");
        // Play is sent only from the callback of the URI call, so the renderer starts the new
        // media rather than what it had before.
        CastControls.setAvTransportUri(upnpService, device, fileUrl(index),
                result -> CastControls.play(upnpService, device, played -> { }));
    }

    /** Shows the renderer's state and the controls that fit it. */
    private void showTransportState(String state) {
        binding.tvTransportState.setText(state);
        // STOPPED counts as paused for the play button, but seeking below allows only PLAYING and
        // PAUSED_PLAYBACK.
        boolean playing = "PLAYING".equals(state), paused = "PAUSED_PLAYBACK".equals(state) || "STOPPED".equals(state);
        remote.icPlaying.setVisibility(playing ? View.VISIBLE : View.GONE);
        remote.icPaused.setVisibility(paused ? View.VISIBLE : View.GONE);
        // Any other state shows the loading icon in place of play and pause.
        remote.icLoading.setVisibility(playing || paused ? View.GONE : View.VISIBLE);
        boolean seekable = playing || "PAUSED_PLAYBACK".equals(state);
        // Each pair holds an enabled button and its disabled look, and exactly one of the two is
        // visible.
        for (View[] pair : new View[][]{{remote.icBackward15, remote.icBackward15Disable}, {remote.icForward15, remote.icForward15Disable}}) {
            pair[0].setVisibility(seekable ? View.VISIBLE : View.GONE);
            pair[1].setVisibility(seekable ? View.GONE : View.VISIBLE);
        }
    }

    /** Polls the renderer once a second while the screen is open. */
    private void refresh() {
        // Ends the chain once the service is gone or the screen is closing.
        if (upnpService == null || isFinishing()) return;
        // The state view is updated through the main-looper handler, not inside the transport
        // callback.
        CastControls.getTransportInfo(upnpService, device, result -> handler.post(() ->
                showTransportState(result.getOutput("CurrentTransportState").getValue().toString())));
        binding.positionControlView.refresh();
        // Reschedules itself every 1000 ms, so one call keeps the poll going until the checks
        // above stop it.
        handler.postDelayed(this::refresh, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending refresh and any posted state updates before the service and views go
        // away.
        handler.removeCallbacksAndMessages(null);
        unbindService(connection);
        try {
            server.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        super.onDestroy();
    }
}
