/*
 * Adds bulk selection to the selectable list: all items or none, each with one listener call and a
 * full redraw.
 */
package com.example.selectable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选
 */
public abstract class MultiSelectAdapter<T, VH extends RecyclerView.ViewHolder>
        extends SelectableAdapter<T, VH> {

    public MultiSelectAdapter(List<T> dataList) {
        super(dataList);
    }
    
    public void selectAll() {
        // The copy matters because single-item changes edit selectedList in place and would
        // otherwise change dataList itself.
        setSelectedList(new ArrayList<>(dataList));
    }
    
    public void unSelectAll() {
        setSelectedList(new ArrayList<>());
    }
}
