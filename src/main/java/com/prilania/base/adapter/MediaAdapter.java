/*
 * Binds a list of file paths to thumbnail cells on top of MultiSelectAdapter, which holds
 * dataList, selectedList and the selected state. Each bind loads the thumbnail, shows the more
 * button only outside the selected state and sets the tap handlers. Outside that state taps go to
 * the listener; inside it they toggle selection, while the two overridden selection hooks show or
 * hide the mark. setListener must run before any tap, because the handlers call listener directly.
 */
package com.prilania.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.selectable.MultiSelectAdapter;
import com.lhzpst.adystp.R;

import java.util.List;

/**
 * Album grid over file paths: a thumbnail and a more button; in the selected state a tap selects or
 * unselects the item instead of opening it.
 */
public class MediaAdapter extends MultiSelectAdapter<String, MediaAdapter.ViewHolder> {
    private OnItemActionListener listener;

    public MediaAdapter(List<String> dataList) {
        super(dataList);
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String path = dataList.get(position);
        Glide.with(holder.itemView).load(path).centerCrop().into(holder.ivCover);
        holder.ivMore.setVisibility(isInSelectedState() ? View.GONE : View.VISIBLE);
        // Handlers are set again on every bind, so a recycled holder always acts on the path at
        // its current position.
        holder.ivMore.setOnClickListener(v -> listener.onMoreClick(path));
        holder.itemView.setOnClickListener(v -> {
            if (!isInSelectedState()) {
                listener.onItemClick(holder.ivCover, path);
            } else if (selectedList.contains(path)) {
                unSelectItem(path);
            } else {
                selectItem(path);
            }
        });
    }

    @Override
    public void onItemSelected(int position, String data, ViewHolder holder) {
        holder.selectedMark.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelSelected(int position, String data, ViewHolder holder) {
        holder.selectedMark.setVisibility(View.GONE);
    }

    /** What a tap on an item and on its more button do. */
    public interface OnItemActionListener {
        void onItemClick(ImageView imageView, String path);

        void onMoreClick(String path);
    }

    /**
     * Views are looked up once per created cell. item_media must hold iv_cover, iv_more and
     * selected_mark, or a bind hits a null view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final View ivMore;
        final View selectedMark;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            ivMore = view.findViewById(R.id.iv_more);
            selectedMark = view.findViewById(R.id.selected_mark);
        }
    }
}
