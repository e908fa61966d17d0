/*
 * Drives two player screens under Robolectric through their views. The link test walks the link
 * page's input checks, then builds LocalPlayerActivity from the Intent that page started. It
 * confirms the player loaded that exact URI and that pausing and resuming the activity turn
 * playWhenReady off and on. The conversion test opens the converter card on MainActivity and
 * answers the picture selector's result listener with one video. It then checks
 * FormatPlayerActivity's name, format, resolution choice, rename dialog and timed progress dialog.
 */
package com.prilania.base.ui.mime.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lhzpst.adystp.R;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.prilania.base.Wait;
import com.prilania.base.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class PlayerScreensTest {
    @Test
    public void linkPlayerChecksTheLinkAndPlaysAVideoLink() {
        LinkPlayerActivity activity = Robolectric.setupActivity(LinkPlayerActivity.class);
        EditText editText = activity.findViewById(R.id.edit_text);
        View confirm = activity.findViewById(R.id.btn_confirm);
        confirm.performClick();
        assertEquals("请输入视频链接", ShadowToast.getTextOfLatestToast());

        // A page address ending in .html is refused with its own toast, separate from the
        // empty-field one.
        editText.setText("https://www.example.com/play/123.html");
        confirm.performClick();
        assertEquals("请勿直接输入视频网站的网页链接", ShadowToast.getTextOfLatestToast());

        // Whitespace-only text hides the confirm button; tapping the sample link copies that
        // link's text into the field and shows the button again.
        editText.setText(" ");
        assertEquals(View.GONE, confirm.getVisibility());
        TextView link2 = activity.findViewById(R.id.link2);
        link2.performClick();
        assertEquals(link2.getText().toString(), editText.getText().toString());
        assertEquals(View.VISIBLE, confirm.getVisibility());

        // Only the media item's URI is checked, not playback, so nothing needs to answer at this
        // loopback address.
        String link = "http://127.0.0.1:9/clip.mp4";
        editText.setText(link);
        confirm.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The player gets the link only through the Intent the link page started.
        ActivityController<LocalPlayerActivity> player = Robolectric.buildActivity(LocalPlayerActivity.class, started).setup();
        PlayerView playerView = player.get().findViewById(R.id.player_view);
        assertEquals(link, playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        player.pause();
        assertFalse(playerView.getPlayer().getPlayWhenReady());
        player.resume();
        assertTrue(playerView.getPlayer().getPlayWhenReady());
    }

    @Test
    public void formatConversionOfAPickedVideo() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Wait.pickerReady();
        RecyclerView cards = main.findViewById(R.id.recycler);
        // Halving turns the text's index into a child position, which holds only while each card
        // adds exactly two entries in card order; an index of 6 gives child 3. getChildAt finds
        // only laid-out cards, so the card must fit on this screen size.
        int index = Wait.texts(cards).indexOf("格式转换") / 2;
        cards.getChildAt(index).performClick();
        // Runs the main looper's queued work so a start posted by the click has happened before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PictureSelectorSupporterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        LocalMedia video = LocalMedia.create();
        video.setRealPath("/storage/emulated/0/Movies/holiday.mp4");
        // Calls the listener the activity registered with the picture selector, passing one
        // LocalMedia at a Movies path, as if that video were picked.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(video)));
        Intent started = shadowOf(main).getNextStartedActivity();

        ActivityController<FormatPlayerActivity> controller = Robolectric.buildActivity(FormatPlayerActivity.class, started).setup();
        FormatPlayerActivity activity = controller.get();
        PlayerView playerView = activity.findViewById(R.id.player_view);
        controller.pause();
        assertFalse(playerView.getPlayer().getPlayWhenReady());
        controller.resume();
        assertTrue(playerView.getPlayer().getPlayWhenReady());
        TextView fileName = activity.findViewById(R.id.tv_file_name);
        assertEquals("holiday.mp4", fileName.getText().toString());
        assertEquals("MP4", ((TextView) activity.findViewById(R.id.tv_format)).getText().toString());

        activity.findViewById(R.id.box_resolution).performClick();
        // Item 2 of the resolution list is the one that must give 720P; reordering the list
        // changes the index this test needs.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("720P", ((TextView) activity.findViewById(R.id.tv_resolution)).getText().toString());

        activity.findViewById(R.id.box_file_name).performClick();
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        // The rename popup's whole custom view is the EditText, prefilled with the current name.
        EditText input = (EditText) shadowOf(rename).getView();
        assertEquals("holiday.mp4", input.getText().toString());
        input.setText("假期.mkv");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("假期.mkv", fileName.getText().toString());

        activity.findViewById(R.id.btn_confirm).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("格式转换中", shadowOf((AlertDialog) loading).getMessage().toString());
        // Moves the looper clock three seconds ahead; the conversion must finish, close the dialog
        // and toast success within that simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(loading.isShowing());
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
    }
}
