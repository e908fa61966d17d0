/*
 * Base list adapter that keeps a selected subset of its items and lets subclasses draw each row as
 * selected or not. Binding chooses onItemSelected or onCancelSelected by whether the row's item is
 * in selectedList, matched with equals. Single-item calls edit selectedList in place and redraw
 * one row. setSelectedList swaps the whole list and, by default, redraws every row. Each change
 * reaches the listener through setSelectedList.
 */
package com.example.selectable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 可选择列表的基类
 */
public abstract class SelectableAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private SelectChangeListener selectChangeListener;
    private boolean inSelectedState = false;
    
    public List<T> dataList = new ArrayList<>();
    public List<T> selectedList = new ArrayList<>();
    
    public SelectableAdapter(List<T> dataList) {
        // The caller's list is kept by reference, so later edits to it change getItemCount but
        // need a notify call to redraw.
        this.dataList = dataList;
    }
    
    public void setSelectChangeListener(SelectChangeListener selectChangeListener) {
        this.selectChangeListener = selectChangeListener;
        // Fires at once with the current list as both old and new, so the listener can match the
        // present state.
        selectChangeListener.onSelectChanged(selectedList, selectedList);
    }
    
    public abstract void onItemSelected(int position, T data, VH holder);
    public abstract void onCancelSelected(int position, T data, VH holder);

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getSelectedList() {
        return selectedList;
    }
    
    public boolean isInSelectedState() {
        return inSelectedState;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final T data = dataList.get(position);
        if (selectedList.contains(data)) {
            onItemSelected(position, data, holder);
        } else {
            onCancelSelected(position, data, holder);
        }
    }
    
    public void selectItem(T data) {
        selectItem(dataList.indexOf(data));
    }
    
    public void selectItem(int position) {
        // The list is edited in place, so the listener below gets the same object as old and new,
        // already holding the added item.
        selectedList.add(dataList.get(position));
        notifyItemChanged(position);
        setSelectedList(selectedList, false);
    }

    public void unSelectItem(T data) {
        unSelectItem(dataList.indexOf(data));
    }
    
    public void unSelectItem(int position) {
        selectedList.remove(dataList.get(position));
        notifyItemChanged(position);
        setSelectedList(selectedList, false);
    }
    
    public void setSelectedList(List<T> selectedList) {
        setSelectedList(selectedList, true);
    }

    public void setSelectedList(List<T> selectedList, boolean updateView) {
        if (selectChangeListener != null) {
            // Called before the assignment, so the first argument is still the previous list.
            selectChangeListener.onSelectChanged(this.selectedList, selectedList);
        }
        this.selectedList = selectedList;
        if (updateView) notifyDataSetChanged();
    }

    public void setInSelectedState(boolean inSelectedState) {
        this.inSelectedState = inSelectedState;
        // Leaving selection mode clears the selection and notifies the listener. Rows are redrawn
        // in full either way.
        if (!inSelectedState) {
            setSelectedList(new ArrayList<>());
        }
        notifyDataSetChanged();
    }
}
