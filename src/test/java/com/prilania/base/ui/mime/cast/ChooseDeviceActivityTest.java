/*
 * Checks that ChooseDeviceActivity lists renderers as they appear, including across a pause and
 * resume, allows only one selection, and on confirm returns RESULT_OK and stores the chosen device
 * in CastEntryActivity.staticSelectedDevice. A second test takes the activity through its whole
 * lifecycle while the UPnP service cannot be bound, and passes as long as nothing throws.
 */
package com.prilania.base.ui.mime.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzpst.adystp.R;
import com.prilania.base.Wait;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChooseDeviceActivityTest {
    @Test
    public void listsRenderersAndReturnsTheChosenOne() throws Exception {
        try (UpnpHost host = new UpnpHost()) {
            ActivityController<ChooseDeviceActivity> controller = Robolectric.buildActivity(ChooseDeviceActivity.class).setup();
            ChooseDeviceActivity activity = controller.get();
            Wait.until(() -> true);
            // The TV is started only after the activity is set up, so its row has to come from
            // live discovery rather than from the initial contents of the registry.
            host.start("卧室电视");
            RecyclerView recycler = activity.findViewById(R.id.recycler);
            Wait.until(() -> recycler.getChildCount() == 1);
            View confirm = activity.findViewById(R.id.tv_right_text);
            // The confirm button stays hidden until a row has been chosen.
            assertEquals(View.GONE, confirm.getVisibility());

            controller.pause();
            // Pausing must unbind the UPnP service.
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
            // Discovery runs while the activity is paused, so the bedroom TV is already in the
            // registry when the activity binds again on resume.
            host.discover("卧室电视");
            controller.resume();
            Wait.until(() -> true);
            host.start("客厅电视");
            Wait.until(() -> recycler.getAdapter().getItemCount() == 2 && recycler.getChildCount() == 2);
            List<String> rows = Wait.texts(recycler);
            // Wait.texts gives two texts per row, a name and a state, so half the name's index is
            // its row. For example, a name at index 2 belongs to row 1.
            int bedroom = rows.indexOf("卧室电视") / 2, living = rows.indexOf("客厅电视") / 2;
            recycler.getChildAt(bedroom).performClick();
            recycler.getChildAt(living).performClick();
            // A second tap on the row that is already selected keeps it connected, and choosing it
            // also unselects the bedroom row.
            recycler.getChildAt(living).performClick();
            Wait.until(() -> true);
            assertEquals("已连接", Wait.texts(recycler.getChildAt(living)).get(1));
            assertEquals("未连接", Wait.texts(recycler.getChildAt(bedroom)).get(1));
            assertEquals(View.VISIBLE, confirm.getVisibility());

            confirm.performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
            assertEquals("客厅电视", CastEntryActivity.staticSelectedDevice.getDetails().getFriendlyName());
        }
    }

    @Test
    public void leavingBeforeTheServiceAnswers() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's declareComponentUnbindable makes bindService fail for the UPnP service, so
        // the activity never gets a service connection before it is torn down.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, AndroidUpnpServiceImpl.class));
        Robolectric.buildActivity(ChooseDeviceActivity.class).setup().pause().stop().destroy();
    }
}
