/*
 * Tests the film screens against their JSON data. The category screen is launched with a name and
 * a file, recreated, and then checked for three titles; a row tap opens the detail screen for that
 * film. The ranking screen shows flim6's entries with rank numbers and loads a header cover, and a
 * row tap passes the Film as an extra. Search shows a toast for an empty keyword, finds matches
 * across files, and shows another toast when nothing matches while keeping the list's adapter.
 */
package com.prilania.base.ui.mime.flim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.lhzpst.adystp.R;
import com.prilania.base.Wait;
import com.prilania.base.bean.Film;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilmScreensTest {
    /**
     * Waits until the adapter holds exactly the expected number of items and at least one row has
     * been laid out, so the callers can read and click rows.
     */
    private static RecyclerView loadedRecycler(android.app.Activity activity, int size) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        Wait.until(() -> recycler != null && recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == size
                && recycler.getChildCount() > 0);
        return recycler;
    }

    @Test
    public void categoryListsItsFileAndOpensDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyFilmActivity.class)
                .putExtra(ClassifyFilmActivity.EXTRA_CLASSIFY_NAME, "科幻")
                .putExtra(ClassifyFilmActivity.EXTRA_FILE_NAME, "flim4.json");
        ActivityController<ClassifyFilmActivity> controller = Robolectric.buildActivity(ClassifyFilmActivity.class, intent).setup();
        // Recreating the activity checks that the list reloads from the intent extras after a
        // configuration change.
        controller.recreate();
        ClassifyFilmActivity activity = controller.get();
        RecyclerView recycler = loadedRecycler(activity, 3);
        // That toast text is the data-loading error, so it must not appear.
        assertNotEquals("加载电影数据异常", ShadowToast.getTextOfLatestToast());
        assertEquals("科幻", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("星河漫游", "时间裂缝", "机械黎明"), Wait.texts(recycler));

        // The second row is tapped, so the detail screen must open for the second film in the
        // list.
        recycler.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), detail.getComponent().getClassName());
        FilmDetailActivity detailActivity = Robolectric.buildActivity(FilmDetailActivity.class, detail).setup().get();
        assertEquals("电影详情", ((TextView) detailActivity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("时间裂缝", ((TextView) detailActivity.findViewById(R.id.tv_film_title)).getText().toString());
    }

    @Test
    public void rankingListsFlim6WithFirstCoverOnTop() {
        RankFilmActivity activity = Robolectric.setupActivity(RankFilmActivity.class);
        RecyclerView recycler = loadedRecycler(activity, 5);
        List<String> texts = Wait.texts(recycler);
        // The texts alternate between rank and title, so the first four entries cover the first
        // two rows.
        assertEquals(List.of("1", "星河漫游", "2", "烈火追击"), texts.subList(0, 4));
        ImageView header = activity.findViewById(R.id.iv_main);
        // The header only holds a BitmapDrawable once the first film's cover has loaded.
        Wait.until(() -> header.getDrawable() instanceof BitmapDrawable);

        recycler.getChildAt(0).performClick();
        Film film = (Film) shadowOf(activity).getNextStartedActivity().getSerializableExtra(FilmDetailActivity.EXTRA_FILM);
        assertEquals("星河漫游", film.getTitle());
    }

    @Test
    public void searchNeedsKeywordFindsAcrossFilesAndReportsNoMatch() {
        FilmSearchActivity activity = Robolectric.setupActivity(FilmSearchActivity.class);
        EditText editText = activity.findViewById(R.id.edit_text);
        activity.findViewById(R.id.iv_search).performClick();
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());

        editText.setText("星河");
        activity.findViewById(R.id.iv_search).performClick();
        RecyclerView recycler = loadedRecycler(activity, 2);
        // The keyword matches the same title twice, in rows 1 and 2, which shows that the search
        // reads more than one file.
        assertEquals(List.of("1", "星河漫游", "2", "星河漫游"), Wait.texts(recycler));

        editText.setText("不存在的片名");
        // onEditorAction starts the search from the keyboard action, just as the search icon does.
        editText.onEditorAction(0);
        assertEquals("未搜索到相关电影", ShadowToast.getTextOfLatestToast());
        assertNotNull(recycler.getAdapter());
    }
}
