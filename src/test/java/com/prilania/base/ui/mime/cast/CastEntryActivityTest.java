/*
 * Tests the cast entry screen end to end. In the first test, tapping a card with no device
 * connected shows a toast. A device dialog is opened from the switch button and the TV row is
 * checked for unclipped text. Cancelling leaves the screen disconnected, while choosing the row
 * and confirming connects it. A picture returned through the picture selector's result callback is
 * then saved to the cast history preference and passed on to CastActivity. The second test seeds
 * that history, uses bulk manage to delete two of three rows, and checks both the saved list and
 * the list on screen.
 */
package com.prilania.base.ui.mime.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzpst.adystp.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.prilania.base.Wait;
import com.prilania.base.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The tall screen qualifier gives enough room for the card and history rows to be laid out as
 * RecyclerView children, which the tests click by index.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class CastEntryActivityTest {
    /**
     * The same preference key the entry screen reads and writes for its cast history, so the tests
     * can seed it and read it back.
     */
    private static final String HISTORY = "PREFERENCE_CAST_HISTORY";
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(CastEntryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the device dialog and waits until it lists the TV. */
    private static View openDialog(CastEntryActivity activity) {
        activity.findViewById(R.id.btn_switch).performClick();
        // The dialog fragment is added asynchronously, so its tag is polled until the fragment
        // exists.
        Wait.until(() -> activity.getSupportFragmentManager().findFragmentByTag("SearchDeviceDialog") != null);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("SearchDeviceDialog").getView();
        RecyclerView devices = dialog.findViewById(R.id.recycler);
        // The list fills in as discovery reports devices, and the test expects exactly the single
        // TV that was started.
        Wait.until(() -> devices.getChildCount() == 1);
        for (View view : List.<View>of(devices.getChildAt(0).findViewById(R.id.tv_device_name), dialog.findViewById(R.id.btn_cancel))) {
            TextView text = (TextView) view; // a CJK glyph is as wide as the text size
            // For example, a three-character name at a 16px text size needs a view at least 48px
            // wide, otherwise the label is clipped.
            assertTrue(text.getWidth() >= text.getTextSize() * text.getText().length());
        }
        // Once a device is listed the loading indicator must be hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.loading_view).getVisibility());
        return dialog;
    }

    @Test
    public void connectsThroughTheDialogAndCastsAPickedPicture() throws Exception {
        // Grants every listed permission ahead of time so the screen behaves as if the user had
        // already allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (UpnpHost host = new UpnpHost()) {
            host.start("投影仪");
            CastEntryActivity activity = Robolectric.setupActivity(CastEntryActivity.class);
            RecyclerView cards = activity.findViewById(R.id.recycler);
            // The first card needs a connected device, so tapping it now only shows the toast and
            // leaves the state disconnected.
            cards.getChildAt(0).performClick();
            assertEquals("请选择设备", ShadowToast.getTextOfLatestToast());
            assertEquals("未连接", text(activity, R.id.tv_connect_state));

            // Cancelling must leave the device label at its placeholder text.
            openDialog(activity).findViewById(R.id.btn_cancel).performClick();
            Wait.until(() -> true);
            assertEquals("请选择设备", text(activity, R.id.tv_device_name));

            View dialog = openDialog(activity);
            // The row must be selected before confirming, because confirm applies the current
            // selection.
            dialog.<RecyclerView>findViewById(R.id.recycler).getChildAt(0).performClick();
            dialog.findViewById(R.id.btn_confirm).performClick();
            Wait.until(() -> true);
            assertEquals("投影仪", text(activity, R.id.tv_device_name));
            assertEquals("已连接", text(activity, R.id.tv_connect_state));
            assertEquals("切换设备", text(activity, R.id.btn_switch));

            Wait.pickerReady();
            cards.getChildAt(0).performClick();
            Wait.until(() -> true);
            // getNextStartedActivity removes the activity it returns, so this discards whatever
            // the card started and makes the next call return the cast intent.
            shadowOf(activity).getNextStartedActivity();
            LocalMedia picture = LocalMedia.create();
            picture.setRealPath("/sdcard/DCIM/beach.jpg");
            // Calls the selector's result listener directly, as if the user had picked this one
            // picture.
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picture)));
            // The path is written to history before CastActivity is launched with the same path in
            // EXTRA_PATHS.
            assertEquals(List.of("/sdcard/DCIM/beach.jpg"), PreferenceUtil.getList(app, HISTORY, String.class));
            Intent cast = shadowOf(activity).getNextStartedActivity();
            assertEquals(CastActivity.class.getName(), cast.getComponent().getClassName());
            assertEquals(List.of("/sdcard/DCIM/beach.jpg"), cast.getStringArrayListExtra("EXTRA_PATHS"));
        }
    }

    @Test
    public void historyShowsRecordedPathsAndDeletesTheSelected() {
        // Three seeded paths give three history rows, and the test removes the first and the
        // third.
        PreferenceUtil.setList(app, HISTORY, List.of("/a.jpg", "/b.mp4", "/c.mp3"));
        CastEntryActivity activity = Robolectric.setupActivity(CastEntryActivity.class);
        RecyclerView history = activity.findViewById(R.id.recycler_history);
        Wait.until(() -> history.getChildCount() == 3);
        // The first tap switches to selection mode and changes the label to the delete-confirm
        // text. The second tap deletes the selected rows and switches the label back.
        activity.findViewById(R.id.tv_bulk_manage).performClick();
        assertEquals("确认删除", text(activity, R.id.tv_bulk_manage));
        history.getChildAt(0).performClick();
        history.getChildAt(2).performClick();
        activity.findViewById(R.id.tv_bulk_manage).performClick();
        assertEquals("批量管理", text(activity, R.id.tv_bulk_manage));
        assertEquals(List.of("/b.mp4"), PreferenceUtil.getList(app, HISTORY, String.class));
        // Only /b.mp4 remains in the preference, and the list shrinks to one row once the adapter
        // catches up.
        Wait.until(() -> history.getChildCount() == 1);
    }
}
