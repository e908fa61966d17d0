/*
 * Checks MediaAdapter's selection over two paths: selecting all gives a list equal to the paths
 * but separate from them, unselecting leaves the adapter's own list alone, and the listener hears
 * the changes.
 */
package com.example.selectable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.prilania.base.adapter.MediaAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MultiSelectAdapterTest {
    @Test
    public void selectAllThenNone() {
        List<String> paths = new ArrayList<>(List.of("a.jpg", "b.jpg"));
        MediaAdapter adapter = new MediaAdapter(paths);
        List<List<String>> changes = new ArrayList<>();
        adapter.setSelectChangeListener((SelectChangeListener<String>) (old, now) -> changes.add(now));
        adapter.selectAll();
        assertEquals(paths, adapter.getSelectedList());
        // Not the same list, so unselecting a.jpg cannot shrink paths, as the next assertion
        // confirms.
        assertNotSame(paths, adapter.getSelectedList());
        adapter.unSelectItem("a.jpg");
        // paths still holds both entries after a.jpg is unselected.
        assertEquals(List.of("a.jpg", "b.jpg"), paths);
        adapter.unSelectAll();
        assertEquals(List.of(), adapter.getSelectedList());
        assertEquals(4, changes.size());
    }
}
