/*
 * Drives AlbumActivity under Robolectric in private and public modes and checks its shown lists,
 * stored preference lists, files on disk and dialogs. The private test seeds the stored image and
 * video lists, then checks that missing files are skipped, that row menus move, rename and delete,
 * and that taps open a dialog or the local player. The public test serves device media from a fake
 * media store and checks that stored private images are left out and that bulk selection moves the
 * chosen images into the private list.
 */
package com.prilania.base.ui.mime.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzpst.adystp.R;
import com.prilania.base.Wait;
import com.prilania.base.ui.mime.album.fra.AlbumImageFragment;
import com.prilania.base.ui.mime.album.fra.AlbumMediaFragment;
import com.prilania.base.ui.mime.album.fra.AlbumVideoFragment;
import com.prilania.base.ui.mime.player.LocalPlayerActivity;
import com.prilania.base.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The device's media store, as the host would serve it: one row for each file in ROWS. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so the provider instance that Robolectric creates reads the rows the test adds;
         * only the public test fills it.
         */
        static final List<String> ROWS = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : ROWS) {
                File file = new File(path);
                boolean video = path.endsWith(".mp4");
                // The first selection argument names the media type wanted, 1 for images and 3 for
                // videos as in MediaStore's file columns, so an image query never sees v.mp4.
                if (!String.valueOf(video ? 3 : 1).equals(args[0])) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        // The row's 1-based position in ROWS, such as 1 for the first file.
                        case "_id": row[i] = ROWS.indexOf(path) + 1; break;
                        case "_data": row[i] = path; break;
                        case "mime_type": row[i] = video ? "video/mp4" : "image/jpeg"; break;
                        case "_size": row[i] = file.length(); break;
                        case "_display_name": row[i] = file.getName(); break;
                        case "bucket_display_name": row[i] = "Camera"; break;
                        case "duration": row[i] = video ? 5000 : 0; break;
                        // Any column not named above gets 100.
                        default: row[i] = 100;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A media file of its own; the media store leaves out files under 1 KB. */
    private String file(String name) throws Exception {
        // Each file gets 2048 bytes, above the 1 KB limit, so the media store lists it.
        File file = new File(context.getFilesDir(), name);
        Files.write(file.toPath(), new byte[2048]);
        return file.getAbsolutePath();
    }

    private static ActivityController<AlbumActivity> open(boolean isPrivate) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra(AlbumActivity.EXTRA_IS_PRIVATE, isPrivate);
        // setup runs the activity through create, start and resume, so its tab fragments exist on
        // return.
        return Robolectric.buildActivity(AlbumActivity.class, intent).setup();
    }

    /**
     * get throws if no attached fragment is of that class.
     */
    private static AlbumMediaFragment tab(AlbumActivity activity, Class<?> type) {
        return (AlbumMediaFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get();
    }

    /**
     * Idles first so the list has laid out its rows, then taps the row's more button and picks a
     * menu entry by index; in these tests 0 moves the file out of the list, 1 renames it and 2
     * deletes it.
     */
    private static void more(AlbumMediaFragment tab, int item, int option) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = tab.getView().findViewById(R.id.recycler);
        recycler.getChildAt(item).findViewById(R.id.iv_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
    }

    private static void confirm(AlertDialog dialog) {
        // Idles after the positive button so the work it posts, such as list updates, runs before
        // the assertions.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> stored(String key) {
        return PreferenceUtil.getList(context, key, String.class);
    }

    @Test
    public void privateAlbumListsStoredFilesAndMovesRenamesDeletes() throws Exception {
        String a = file("a.jpg"), b = file("b.jpg"), c = file("c.jpg"), clip = file("clip.mp4"), dav = file("cam.dav");
        // A path with no file behind it, used to show that listed but missing files are skipped.
        String missing = new File(context.getFilesDir(), "gone.jpg").getAbsolutePath();
        PreferenceUtil.setList(context, AlbumImageFragment.KEY_PRIVATE_IMAGE, List.of(a, missing, b, c));
        PreferenceUtil.setList(context, AlbumVideoFragment.KEY_PRIVATE_VIDEO, List.of(clip, dav));
        // Exactly two fragments after recreate means the rebuilt activity holds only the two tabs.
        AlbumActivity activity = open(true).recreate().get();
        assertEquals(2, activity.getSupportFragmentManager().getFragments().size());
        AlbumMediaFragment images = tab(activity, AlbumImageFragment.class);
        // missing is dropped from the shown list, and the others keep their stored order.
        assertEquals(List.of(a, b, c), images.filePathList);

        images.getView().<RecyclerView>findViewById(R.id.recycler).getChildAt(0).performClick();
        // A tap on an image row opens a dialog rather than an activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        more(images, 0, 0);
        assertEquals(List.of(b, c), images.filePathList);
        // Moving a takes it off both the shown list and the stored private list.
        assertFalse(stored(AlbumImageFragment.KEY_PRIVATE_IMAGE).contains(a));

        more(images, 0, 1);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(rename).getView();
        // The rename box starts with the name without its extension.
        assertEquals("b", input.getText().toString());
        // The spaces are trimmed and the extension kept, which gives b2.jpg.
        input.setText(" b2 ");
        confirm(rename);
        String b2 = new File(context.getFilesDir(), "b2.jpg").getAbsolutePath();
        assertEquals(List.of(b2, c), images.filePathList);
        assertTrue(new File(b2).exists());
        // The stored list was a, missing, b, c; after the move and the rename it keeps missing in
        // place and has b2 where b was.
        assertEquals(List.of(missing, b2, c), stored(AlbumImageFragment.KEY_PRIVATE_IMAGE));

        // After the move, row 1 is c; option 2 asks for confirmation first, then removes the file
        // from the list and from disk.
        more(images, 1, 2);
        confirm(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(List.of(b2), images.filePathList);
        assertFalse(new File(c).exists());

        // Idles after switching tabs so the video fragment is attached and laid out.
        activity.findViewById(R.id.tv_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlbumMediaFragment videos = tab(activity, AlbumVideoFragment.class);
        videos.getView().<RecyclerView>findViewById(R.id.recycler).getChildAt(0).performClick();
        // getNextStartedActivity consumes the intent, so the next call returns the intent from the
        // second tap.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(clip, player.getStringExtra(LocalPlayerActivity.EXTRA_VIDEO_URL));
        videos.getView().<RecyclerView>findViewById(R.id.recycler).getChildAt(1).performClick();
        // The .dav file goes to the same player as the .mp4.
        assertEquals(dav, shadowOf(activity).getNextStartedActivity().getStringExtra(LocalPlayerActivity.EXTRA_VIDEO_URL));
    }

    @Test
    public void publicAlbumShowsDeviceMediaMinusPrivateAndBulkMoves() throws Exception {
        String p1 = file("p1.jpg"), p2 = file("p2.jpg"), p3 = file("p3.jpg");
        MediaStoreProvider.ROWS.addAll(List.of(p1, p2, p3, file("v.mp4")));
        // Registers the fake under the media authority that MediaStore URIs use, so the app's
        // queries reach it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        PreferenceUtil.setList(context, AlbumImageFragment.KEY_PRIVATE_IMAGE, List.of(p3));
        AlbumActivity activity = open(false).get();
        AlbumMediaFragment images = tab(activity, AlbumImageFragment.class);
        // Loading finishes only after the looper has run work from other threads, so the test
        // waits for two images: p3 is private and v.mp4 is a video.
        Wait.until(() -> images.filePathList.size() == 2);
        assertEquals(List.of(p1, p2), images.filePathList);
        TextView bulk = activity.findViewById(R.id.tv_right_text);
        assertEquals("批量管理", bulk.getText().toString());

        bulk.performClick();
        // The first tap enters selection mode and relabels the button.
        assertEquals("确认移动", bulk.getText().toString());
        RecyclerView recycler = images.getView().findViewById(R.id.recycler);
        recycler.getChildAt(0).performClick();
        // Row 1 is tapped three times, toggling it selected, unselected and selected again, so
        // both rows end up chosen.
        recycler.getChildAt(1).performClick();
        recycler.getChildAt(1).performClick();
        recycler.getChildAt(1).performClick();
        // The second tap moves the chosen images and leaves selection mode.
        bulk.performClick();
        assertEquals("批量管理", bulk.getText().toString());
        // p1 and p2 join p3 in the stored private list, and the public list empties.
        assertEquals(List.of(p1, p2, p3), stored(AlbumImageFragment.KEY_PRIVATE_IMAGE));
        assertTrue(images.filePathList.isEmpty());
        assertFalse(images.mediaAdapter.isInSelectedState());
    }
}
