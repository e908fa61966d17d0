/*
 * Checks that the launcher screen shows category, ranking and search cards, and that tapping the
 * first card opens ClassifyFilmActivity with flim1.json as its file extra.
 */
package com.prilania.base.ui.mime.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lhzpst.adystp.R;
import com.prilania.base.Wait;
import com.prilania.base.ui.mime.flim.ClassifyFilmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The tall screen lets enough cards be laid out for every expected label to be found among the
 * recycler's children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class MainActivityTest {
    @Test
    public void launcherShowsCardsAndOpensTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        List<String> texts = Wait.texts(recycler);
        // containsAll only requires these labels to be present, so extra cards or a different
        // order do not fail the test.
        assertTrue(texts.toString(), texts.containsAll(List.of("动作", "排行榜", "搜索")));

        View first = recycler.getChildAt(0);
        first.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ClassifyFilmActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("flim1.json", started.getStringExtra(ClassifyFilmActivity.EXTRA_FILE_NAME));
    }
}
