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
 * The cast history grid over file paths; in the selected state a tap selects or unselects a path.
 */
public class CastHistoryAdapter extends MultiSelectAdapter<String, CastHistoryAdapter.ViewHolder> {
    public CastHistoryAdapter(List<String> dataList) {
        super(dataList);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        view.findViewById(R.id.iv_more).setVisibility(View.GONE);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String path = dataList.get(position);
        Glide.with(holder.itemView).load(path).placeholder(R.drawable.baseline_music_note_24).centerCrop().into(holder.ivCover);
        holder.itemView.setOnClickListener(v -> {
            if (!isInSelectedState()) return;
            if (selectedList.contains(path)) {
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final View selectedMark;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            selectedMark = view.findViewById(R.id.selected_mark);
        }
    }
}
