/*
 * Serves as the casting entry screen: the user picks a UPnP renderer, then picks pictures, video,
 * audio or a file to send to it, and sees a grid of previously cast paths. The chosen device lives
 * in the selectedDevice LiveData, and an observer redraws the device name, status dot and switch
 * button whenever it changes. Each tab first checks that a device is chosen, then requests storage
 * permissions and opens the PictureSelector gallery. The picked paths are saved to the
 * preference-backed history, and CastActivity is started with the device and paths. The history
 * grid is reloaded from preferences on every resume, and the bulk-manage button toggles a
 * selection mode whose second tap deletes the selected entries.
 */
package com.prilania.base.ui.mime.cast;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lhzpst.adystp.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.PermissionUtil;
import com.viterbi.common.utils.ToastUtil;
import com.prilania.base.adapter.CardTabAdapter;
import com.prilania.base.adapter.CastHistoryAdapter;
import com.prilania.base.bean.CardTab;
import com.prilania.base.bean.ImageEngineProvider;
import com.prilania.base.databinding.ActivityCastEntryBinding;
import com.prilania.base.utils.DimenUtil;
import com.prilania.base.utils.PreferenceUtil;
import com.prilania.base.utils.VTBStringUtils;

import org.jupnp.model.meta.Device;

import io.github.obledor.SearchDeviceDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Implements SearchDeviceDialog.SearchDeviceListener so the device search dialog reports its
 * result back through onConfirm and onCancel.
 */
public class CastEntryActivity extends BaseActivity<ActivityCastEntryBinding, BasePresenter> implements SearchDeviceDialog.SearchDeviceListener {

    /**
     * Holds the currently chosen renderer and starts as null; everything that reads it treats null
     * as no device, so check() blocks casting and the UI shows the unselected state.
     */
    private MutableLiveData<Device> selectedDevice = new MutableLiveData<>(null);
    private List<CardTab> cardTabList = new ArrayList<>();
    /**
     * In-memory copy of the persisted history; the history adapter is built on this same list
     * instance, so the list is cleared and refilled in place rather than replaced.
     */
    private List<String> castHistory = new ArrayList<>();
    private CastHistoryAdapter castHistoryAdapter;
    /**
     * Column count for the tab grid; with the four tabs from initData this gives two rows of two.
     */
    private int spanCount = 2;

    private static final int CODE_CHOOSE_DEVICE = 1;
    private static final String PREFERENCE_CAST_HISTORY = "PREFERENCE_CAST_HISTORY";

    /**
     * Static hand-off slot: when a CODE_CHOOSE_DEVICE result returns RESULT_OK, onActivityResult
     * copies whatever is stored here into selectedDevice.
     */
    public static Device staticSelectedDevice;

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current selection unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case CODE_CHOOSE_DEVICE: {
                this.selectedDevice.setValue(staticSelectedDevice);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the tab list here; CardTabAdapter later receives this same list instance in
        // initView.
        initData();
        setDataBindingLayout(R.layout.activity_cast_entry);
    }

    private void updateConnectState() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Size and corner radius are both 6dp, so the drawable renders as a round dot to the left
        // of the status text, with one of two colors chosen by whether a device is selected.
        int length = DimenUtil.dp2px(mContext, 6);
        gradientDrawable.setSize(length, length);
        gradientDrawable.setCornerRadius(length);
        Device device = selectedDevice.getValue();
        gradientDrawable.setColor(Color.parseColor(device == null ? "#dd2b0e" : "#40FF70"));
        binding.tvConnectState.setCompoundDrawablesRelativeWithIntrinsicBounds(gradientDrawable, null, null, null);
        // The label reflects only whether a device is selected in selectedDevice; no connection
        // test is made here.
        binding.tvConnectState.setText(device == null ? "未连接" : "已连接");
    }

    private void initData() {
        // Each tab pairs an icon, a localized title, an English subtitle, a background color and a
        // click action; the picture tab allows several images, while the others open a one-item
        // picker for the given mime type.
        cardTabList.add(new CardTab(R.mipmap.aa_sy_tp_1, getString(R.string.picture_projection), "Picture projection", Color.parseColor("#e1dffc"), view -> skipAfterMultiChoose()));
        cardTabList.add(new CardTab(R.mipmap.aa_sy_sp, getString(R.string.video_projection), "Video projection", Color.parseColor("#daebfd"), view -> skipAfterSingleChoose(SelectMimeType.ofVideo())));
        cardTabList.add(new CardTab(R.mipmap.aa_sy_yy_1, getString(R.string.audio_projection), "Music projection", Color.parseColor("#f9dffc"), view -> skipAfterSingleChoose(SelectMimeType.ofAudio())));
        cardTabList.add(new CardTab(R.mipmap.aa_sy_tp_file, getString(R.string.file_projection), "File projection", Color.parseColor("#dffce4"), view -> skipAfterSingleChoose(SelectMimeType.ofVideo())));
    }

    private void chooseDevice() {
        String[] persmissionsPromt = VTBStringUtils.getPersmissionsPrompt(mContext);
        // Device discovery asks for phone-state, multicast, wake-lock, wifi-state and
        // fine-location permissions; the search dialog opens only when all are granted, otherwise
        // a failure toast is shown.
        PermissionUtil.requestPermissions(this, true, true, "",
                "当前功能需要获取手机信息和wifi管理权限,点击确定获取", true, persmissionsPromt,
                isAllGranted -> {
                    if (isAllGranted) {
                        openSearchDeviceDialog();
                    } else {
                        ToastUtil.show("权限获取失败");
                    }
                },
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CHANGE_WIFI_MULTICAST_STATE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }


    @Override
    public void bindEvent() {
        binding.tvBulkManage.setOnClickListener(v -> {
            // The first tap enters selection mode and relabels the button; the second tap deletes
            // the selected entries and leaves selection mode.
            if (castHistoryAdapter.isInSelectedState()) {
                // Deletion runs before selection mode is switched off, so it reads the adapter's
                // selected list while still in that mode.
                deleteSelectedHistory();
                castHistoryAdapter.setInSelectedState(false);
                binding.tvBulkManage.setText("批量管理");
            } else {
                castHistoryAdapter.setInSelectedState(true);
                binding.tvBulkManage.setText("确认删除");
            }
        });
        // The observer is bound to this activity's lifecycle, and LiveData delivers the current
        // value, including the initial null, once the activity starts, so the unselected UI is
        // drawn without an explicit call.
        selectedDevice.observe(this, new Observer<Device>() {
            @Override
            public void onChanged(Device device) {
                binding.tvDeviceName.setText(device == null ? "请选择设备" : device.getDetails().getFriendlyName());
                updateConnectState();
                binding.btnSwitch.setText(device == null ? "连接设备" : "切换设备");
                Drawable drawable = null;
                if (device != null) {
                    // The switch button carries an icon only when a device is selected.
                    drawable = getDrawable(R.mipmap.aa_dk);
                }
                binding.btnSwitch.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            }
        });
        binding.btnSwitch.setOnClickListener(v -> {
            chooseDevice();
        });
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(spanCount, DimenUtil.dp2px(mContext, 16), false));
        CardTabAdapter cardTabAdapter = new CardTabAdapter(mContext, cardTabList, R.layout.item_card_tab_small);
        binding.recycler.setAdapter(cardTabAdapter);
        binding.recyclerHistory.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.recyclerHistory.addItemDecoration(new GridSpacingItemDecoration(3, DimenUtil.dp2px(mContext, 16), false));
        // The adapter shares the castHistory list, which is why onResume and deleteSelectedHistory
        // change that list in place and then notify.
        castHistoryAdapter = new CastHistoryAdapter(castHistory);
        binding.recyclerHistory.setAdapter(castHistoryAdapter);

        // Hook this page and its container into the core module
        AppHelper.getInstance().register(this);
        AppHelper.getInstance().loadAd(this, binding.container);
    }

    private void deleteSelectedHistory() {
        List<String> toDelete = castHistoryAdapter.getSelectedList();
        // Removes the selected paths from both the persisted list and the shared in-memory list,
        // so preferences and screen stay in step until the next reload in onResume.
        PreferenceUtil.removeAll(mContext, PREFERENCE_CAST_HISTORY, String.class, toDelete);
        castHistory.removeAll(toDelete);
        castHistoryAdapter.notifyDataSetChanged();
    }

    private void recordHistory(List<String> filePaths) {
        // Only persists the paths; the on-screen grid picks them up in onResume when this activity
        // comes back to the foreground after CastActivity.
        PreferenceUtil.prependAll(mContext, PREFERENCE_CAST_HISTORY, String.class, filePaths);
    }

    private void skipAfterSingleChoose(int mediaMagicTypeIndex) {
        // Without a selected device, check() shows a toast and the picker never opens.
        if (check()) {
            String[] persmissionsPromt = VTBStringUtils.getPersmissionsPrompt(mContext);
            PermissionUtil.requestPermissions(this, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取", true, persmissionsPromt,
                    isAllGranted -> {
                        if (isAllGranted) {
                            PictureSelector.create(mContext)
                                    .openGallery(mediaMagicTypeIndex)
                                    .isDisplayCamera(false)
                                    .setImageEngine(ImageEngineProvider.getImageEngine())
                                    .setMaxSelectNum(1)
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // History recording and casting run only on API 24 and
                                            // above; on older versions nothing further happens
                                            // after the pick.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                ArrayList<String> paths = new ArrayList<>();
                                                paths.add(result.get(0).getRealPath());
                                                recordHistory(paths);
                                                CastActivity.startCastActivity(mContext, selectedDevice.getValue(), paths);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            ToastUtil.show("权限获取失败");
                        }
                    },
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void skipAfterMultiChoose() {
        if (check()) {
            String[] persmissionsPromt = VTBStringUtils.getPersmissionsPrompt(mContext);
            PermissionUtil.requestPermissions(this, true, true, "",
                    "当前功能需要使用存储权限,点击确定获取", true, persmissionsPromt,
                    isAllGranted -> {
                        if (isAllGranted) {
                            PictureSelector.create(mContext)
                                    .openGallery(SelectMimeType.ofImage())
                                    .setImageEngine(ImageEngineProvider.getImageEngine())
                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                        @Override
                                        public void onResult(ArrayList<LocalMedia> result) {
                                            // The stream API used below needs API 24, which
                                            // matches this version gate.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                // Maps each picked item to its real path in the
                                                // picker's order; for example, three images become a
                                                // three-element list that is both saved and passed
                                                // to CastActivity.
                                                List<String> collect = result.stream()
                                                        .map(localMedia -> localMedia.getRealPath())
                                                        .collect(Collectors.toList());
                                                recordHistory(collect);
                                                CastActivity.startCastActivity(mContext, selectedDevice.getValue(), collect);
                                            }
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                        } else {
                            ToastUtil.show("权限获取失败");
                        }
                    },
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private boolean check() {
        // Shared guard for every tab action: a null device shows a toast and returns false.
        if (selectedDevice.getValue() == null) {
            ToastUtil.show("请选择设备");
            return false;
        }
        return true;
    }

    private void openSearchDeviceDialog() {
        // Passes the current selection to the dialog, which is null before any device has been
        // chosen.
        SearchDeviceDialog searchDeviceDialog = new SearchDeviceDialog(selectedDevice.getValue());
        searchDeviceDialog.setSearchDeviceListener(this);
        searchDeviceDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onConfirm(Device device) {
        // A null confirmation keeps the previous selection; setting the value fires the observer,
        // which also rewrites the device name and button state.
        if (device != null) {
            selectedDevice.setValue(device);
            binding.tvDeviceName.setText(device.getDetails().getFriendlyName());
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from preferences on every resume so entries added by recordHistory appear;
        // clearing first avoids duplicates, and castHistoryAdapter must already exist from
        // initView.
        castHistory.clear();
        castHistory.addAll(PreferenceUtil.getList(mContext, PREFERENCE_CAST_HISTORY, String.class));
        castHistoryAdapter.notifyDataSetChanged();
    }
}
