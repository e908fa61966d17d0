/*
 * Keeps at most one item selected when items are chosen by value: choosing a new item first
 * unselects the current one.
 */
package com.example.selectable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class SingleSelectAdapter<T, VH extends RecyclerView.ViewHolder>
        extends SelectableAdapter<T, VH> {

    public SingleSelectAdapter(List<T> dataList) {
        super(dataList);
    }
    
    @Override
    public void selectItem(T data) {
        if (selectedList.contains(data)) {
            return;
        }
        // Example: with A selected, choosing B unselects A and redraws its row, then adds B.
        // Choosing A again returns above.
        if (selectedList.size() > 0) {
            unSelectItem(selectedList.get(0));
        }
        super.selectItem(data);
    }
}
