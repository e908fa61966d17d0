/*
 * Binds the UPnP service when the view is created, registers a registry listener, and fills the
 * device list on the main thread as renderers turn up. The listener filters devices and posts each
 * match to handler, where addDevice drops repeats and updates the loading, empty and list views; a
 * timer ends the loading view after ten seconds. Confirm passes the first selected device, or
 * null, to the listener, and cancel tells the listener it was cancelled. onDestroyView stops the
 * timer, the posted work, the registry listener and the service binding.
 */
package io.github.obledor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prilania.base.adapter.DeviceAdapter;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.registry.DefaultRegistryListener;
import org.jupnp.registry.Registry;

import java.util.ArrayList;
import java.util.List;

import io.github.obledor.databinding.DialogChooseDeviceBinding;

/**
 * Searches the network for renderers that can play media (MediaRenderer with AVTransport) and lets the user pick
 * one; the current device, if found, starts out marked.
 */
public class SearchDeviceDialog extends DialogFragment {
    /**
     * Length of the loading view in ms; after 10000 the empty view shows if nothing was found.
     */
    private static final long SEARCH_MILLIS = 10000;
    private final Device currentDevice;
    private final List<Device> devices = new ArrayList<>();
    /**
     * The adapter shares devices, so addDevice appends to this list and then tells the adapter the
     * new index.
     */
    private final DeviceAdapter deviceAdapter = new DeviceAdapter(devices);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DefaultRegistryListener registryListener = new DefaultRegistryListener() {
        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
            // Called on the registry's thread, so only the type and service check runs here; the
            // add waits for the main thread through handler.
            if (device.getType().getType().equals("MediaRenderer")
                    && device.findService(new UDAServiceType("AVTransport")) != null) {
                handler.post(() -> addDevice(device));
            }
        }
    };
    private DialogChooseDeviceBinding binding;
    private SearchDeviceListener listener;
    private AndroidUpnpService upnpService;
    private ServiceConnection connection;

    public SearchDeviceDialog(Device currentDevice) {
        this.currentDevice = currentDevice;
    }

    public void setSearchDeviceListener(SearchDeviceListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "SearchDeviceDialog");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogChooseDeviceBinding.inflate(inflater, container, false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recycler.setAdapter(deviceAdapter);
        // The SSID is compared against a pattern for text wrapped in double quotes, and only then
        // shown without them, so a name reported as "Home" with its quotes displays as Home; any
        // other value leaves the view's text unchanged.
        String ssid = ((WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .getConnectionInfo().getSSID();
        if (ssid.matches("^\".*\"$")) binding.tvWifiName.setText(ssid.substring(1, ssid.length() - 1));
        binding.btnCancel.setOnClickListener(v -> {
            // Needs a listener set through setSearchDeviceListener before either button is tapped.
            listener.onCancel();
            dismiss();
        });
        binding.btnConfirm.setOnClickListener(v -> {
            // Only the first selected device is passed on; with none selected the listener gets
            // null.
            listener.onConfirm(deviceAdapter.getSelectedList().isEmpty() ? null : deviceAdapter.getSelectedList().get(0));
            dismiss();
        });
        showSearching(true);
        // The timer only ends the loading view; onDestroyView cancels it if the dialog goes first.
        handler.postDelayed(() -> showSearching(false), SEARCH_MILLIS);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                upnpService = (AndroidUpnpService) service;
                upnpService.getRegistry().addListener(registryListener);
                // Devices already in the registry raise no new add event for a listener added now,
                // so each is passed through the same filter by hand before a fresh search.
                for (RemoteDevice device : upnpService.getRegistry().getRemoteDevices()) {
                    registryListener.remoteDeviceAdded(upnpService.getRegistry(), device);
                }
                upnpService.getControlPoint().search();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                upnpService = null;
            }
        };
        // Bound on the application context so that unbindService in onDestroyView uses the same
        // context; BIND_AUTO_CREATE starts the service if it is not running.
        requireContext().getApplicationContext().bindService(new Intent(getContext(), AndroidUpnpServiceImpl.class),
                connection, Context.BIND_AUTO_CREATE);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when the dialog's window exists: the dialog spans the screen's width and
        // its height follows the content.
        requireDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void addDevice(Device device) {
        // binding is null once the view is gone, so late calls do nothing; contains drops a device
        // reported a second time, such as by both the loop and the listener.
        if (binding == null || devices.contains(device)) return;
        devices.add(device);
        // Index of the device just appended, which is 0 for the first.
        deviceAdapter.notifyItemInserted(devices.size() - 1);
        if (device.equals(currentDevice)) deviceAdapter.selectItem(device);
        // The first device found ends the loading view before the ten seconds are up.
        showSearching(false);
    }

    /** While searching the loading view shows; after it, the list or, if nothing was found, the empty view. */
    private void showSearching(boolean searching) {
        binding.loadingView.setVisibility(searching ? View.VISIBLE : View.GONE);
        binding.emptyView.setVisibility(!searching && devices.isEmpty() ? View.VISIBLE : View.GONE);
        // The list shows whenever a device is known, even while searching goes on.
        binding.recycler.setVisibility(devices.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        // Removes the pending timer and any addDevice posts still queued.
        handler.removeCallbacksAndMessages(null);
        if (upnpService != null) upnpService.getRegistry().removeListener(registryListener);
        // Unbinding lets the service stop when no other client holds it.
        requireContext().getApplicationContext().unbindService(connection);
        // Cleared so that any later showSearching or addDevice call finds no views to touch.
        binding = null;
        super.onDestroyView();
    }

    public interface SearchDeviceListener {
        void onConfirm(Device device);

        void onCancel();
    }
}
