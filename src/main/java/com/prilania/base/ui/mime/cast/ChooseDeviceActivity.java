/*
 * Lets the user pick a UPnP media renderer on the local network as the cast target. Each resume
 * binds the UPnP service, registers this activity as a registry listener, lists renderers already
 * known and starts a search, while callbacks add and remove devices in one shared list. The
 * adapter is given that same list instance, and each change mutates it in place and then signals
 * the LiveData observer, which refreshes the adapter. Confirming a selection stores the device in
 * a static field of CastEntryActivity and finishes with RESULT_OK.
 */
package com.prilania.base.ui.mime.cast;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.selectable.SelectChangeListener;
import com.lhzpst.adystp.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.LogUtil;
import com.prilania.base.adapter.DeviceAdapter;
import com.prilania.base.databinding.ActivityChooseDeviceBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.jupnp.model.meta.Device;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.RemoteDevice;
import org.jupnp.model.meta.Service;
import org.jupnp.model.types.UDAServiceType;
import org.jupnp.registry.Registry;
import org.jupnp.registry.RegistryListener;

public class ChooseDeviceActivity extends BaseActivity<ActivityChooseDeviceBinding, BasePresenter> implements RegistryListener {

    /**
     * Null until the first onServiceConnected, so searchDevice must only run from the connection
     * callback.
     */
    private AndroidUpnpService upnpService;
    private ServiceConnection upnpServiceConnection;

    /**
     * Starts with an empty list so getValue never returns null in the listener callbacks or in
     * initView.
     */
    private MutableLiveData<List<Device>> deviceList = new MutableLiveData<>(new ArrayList<>());

    private DeviceAdapter deviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_choose_device);
    }

    @Override
    public void afterShutdown() {
        List<Device> value = deviceList.getValue();
        value.clear();
        deviceList.setValue(value);
        upnpService.getRegistry().removeListener(this);
    }

    @Override
    public void bindEvent() {
        deviceList.observe(this, new Observer<List<Device>>() {
            @Override
            public void onChanged(List<Device> devices) {
                // Fires after each setValue or postValue on deviceList; the list itself was
                // already changed in place.
                deviceAdapter.notifyDataSetChanged();
            }
        });

        deviceAdapter.setSelectChangeListener(new SelectChangeListener() {
            @Override
            public void onSelectChanged(List unSelectedList, List selectedList) {
                // The confirm text is only visible while something is selected, which is what lets
                // the click handler below read index 0.
                binding.topNavBar.getBinding().tvRightText.setVisibility(
                        selectedList.size()>0? View.VISIBLE : View.GONE
                );
            }
        });

        binding.topNavBar.getBinding().tvRightText.setOnClickListener(v -> {
            // The chosen device is handed back through a static field; the result Intent carries
            // no data.
            CastEntryActivity.staticSelectedDevice = deviceAdapter.selectedList.get(0);
            setResult(RESULT_OK, new Intent());
            finish();
        });
    }

    @Override
    public void initView() {
        initWifiInfo();

        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the same list object that the registry callbacks mutate.
        deviceAdapter = new DeviceAdapter(deviceList.getValue());
        binding.recycler.setAdapter(deviceAdapter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Discovery is shut down on every pause and started again from onResume, so the list is
        // rebuilt each time the screen comes back. The binding that onResume made is let go here.
        if (upnpService != null) upnpService.getControlPoint().getRegistry().shutdown();
        // Unbinds through the application context because connectUpnpService bound through it.
        getApplicationContext().unbindService(upnpServiceConnection);
    }

    @Override
    protected void onResume() {
        super.onResume();

        showLoadingDialog("搜索设备中");

        // Searching is deferred until the service is bound, since upnpService is needed first.
        connectUpnpService(() -> searchDevice());
    }

    @Override
    public void onClickCallback(View view) {

    }

    private void connectUpnpService(Runnable callback) {
        // A fresh connection object is made on every resume, and onPause unbinds the latest one.
        upnpServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                upnpService = (AndroidUpnpService) service;
                callback.run();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtil.d("UpnpService连接失败");
            }
        };
        Intent intent = new Intent(ChooseDeviceActivity.this, AndroidUpnpServiceImpl.class);
        getApplicationContext().bindService(intent, upnpServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void searchDevice() {
        upnpService.getRegistry().addListener(this);
        // TVs that answered while the screen was away are already in the registry; a search only
        // updates them, so they are listed here.
        for (RemoteDevice device : upnpService.getRegistry().getRemoteDevices()) {
            remoteDeviceAdded(upnpService.getRegistry(), device);
        }
        upnpService.getControlPoint().search();
    }

    // Only media renderers that offer an AVTransport service can be cast to
    private boolean isValidDevice(Device device) {
        // For a type such as urn:schemas-upnp-org:device:MediaRenderer:1, getType yields
        // MediaRenderer.
        String namespace = device.getType().getType();

        Service avTransportService = device.findService(new UDAServiceType("AVTransport"));
        return namespace.equals("MediaRenderer") && avTransportService != null;
    }

    public void localDeviceAdded(Registry registry, LocalDevice localDevice) {

    }

    @Override
    public void localDeviceRemoved(Registry registry, LocalDevice localDevice) {

    }

    @Override
    public void remoteDeviceDiscoveryStarted(Registry registry, RemoteDevice remoteDevice) {

    }

    @Override
    public void remoteDeviceDiscoveryFailed(Registry registry, RemoteDevice remoteDevice, Exception ex) {

    }

    @Override
    public void remoteDeviceAdded(Registry registry, RemoteDevice remoteDevice) {
        // Discovery callbacks can arrive off the main thread, so the dialog and the list, which
        // the adapter reads there, are changed on the main thread.
        if (!isValidDevice(remoteDevice)) return;

        // The loading dialog is hidden as soon as the first valid renderer appears.
        runOnUiThread(() -> hideLoadingDialog());

        runOnUiThread(() -> {
            List<Device> value = deviceList.getValue();
            // The contains check keeps a device from being listed twice when it is reported both
            // from the registry snapshot in searchDevice and again by discovery.
            if (!value.contains(remoteDevice)) {
                value.add(remoteDevice);
                deviceList.postValue(value);
            }
        });
    }

    @Override
    public void remoteDeviceUpdated(Registry registry, RemoteDevice remoteDevice) {
    }

    @Override
    public void remoteDeviceRemoved(Registry registry, RemoteDevice remoteDevice) {
        if (!isValidDevice(remoteDevice)) return;

        runOnUiThread(() -> {
            List<Device> value = deviceList.getValue();
            // Removing a device that was never listed leaves the list unchanged but still notifies
            // the observer.
            value.remove(remoteDevice);
            deviceList.postValue(value);
        });
    }

    @Override
    public void beforeShutdown(Registry registry) {

    }

    private void initWifiInfo() {
        WifiManager wifiManager = ((WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        String ssid = wifiManager.getConnectionInfo().getSSID();
        // Android reports an SSID in double quotes when it is a text name, so the quotes are
        // stripped: "HomeNet" in quotes becomes HomeNet.
        Pattern pattern = Pattern.compile("^\"(.*)\"$");
        Matcher matcher = pattern.matcher(ssid);

        // When the SSID has no surrounding quotes the label keeps its layout text.
        if (matcher.find()) {
            binding.tvCurWifi.setText(matcher.group(1));
        }
    }
}
