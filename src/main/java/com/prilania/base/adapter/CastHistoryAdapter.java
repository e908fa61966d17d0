package com.prilania.base.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The cast history grid over file paths: the album grid without its more button, whose taps only select, in the
 * selected state.
 */
public class CastHistoryAdapter extends MediaAdapter {
    public CastHistoryAdapter(List<String> dataList) {
        super(dataList);
        // Both actions do nothing, so outside the selected state taps are ignored, and
        // MediaAdapter never meets a null listener.
        setListener(new OnItemActionListener() {
            @Override
            public void onItemClick(ImageView imageView, String path) {
            }

            @Override
            public void onMoreClick(String path) {
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after super, overriding its choice, so the more button stays hidden in every state.
        holder.ivMore.setVisibility(View.GONE);
    }
}
