/*
 * Shows a list of video file paths, one row each. A row holds a cover loaded by Glide, the play
 * length, the base file name and the size on disk. Each bind opens the file with a MediaPlayer to
 * read its length and then releases it. Tapping a row's more area passes that row's path to the
 * callback given at construction.
 */
package com.prilania.base.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lhzpst.adystp.R;
import com.makeramen.roundedimageview.RoundedImageView;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.time.DurationFormatUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class AlbumVideoAdapter extends RecyclerView.Adapter<AlbumVideoAdapter.ViewHolder> {
    private List<String> dataList = new ArrayList<>();
    private final Consumer<String> onClickMore;

    public static String formatFileDuration(Context context, String path) {
        // MediaPlayer.create returns null if the file cannot be opened; such a file shows no length.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, Uri.parse(path));
        if (mediaPlayer == null) return "";
        int duration = mediaPlayer.getDuration();
        mediaPlayer.release();
        // The duration is in milliseconds and zero-padded. With no hour field the minutes absorb
        // the hours, so 75000 gives 01:15 and 3725000 gives 62:05.
        return DurationFormatUtils.formatDuration(duration, "mm:ss", true);
    }
    
    public AlbumVideoAdapter(List<String> dataList, Consumer<String> onClickMore) {
        this.dataList = dataList;
        this.onClickMore = onClickMore;
    }
    
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The same string serves as a Glide source, a parsed Uri for MediaPlayer and a File path
        // below.
        String path = dataList.get(position);
        Glide.with(holder.itemView)
                .load(path)
                .into(holder.ivCover);
        holder.tvDuration.setText(formatFileDuration(holder.itemView.getContext(), path));
        // Example: /sdcard/Movies/clip.mp4 shows as clip.
        holder.tvFileName.setText(FilenameUtils.getBaseName(path));
        File file = new File(path);
        // length() is 0 when the file does not exist. byteCountToDisplaySize rounds down to whole
        // units, so 1500000 bytes shows as 1 MB.
        holder.tvFileSize.setText(FileUtils.byteCountToDisplaySize(file.length()));
        holder.touchMoreRegion.setOnClickListener(v -> {
            // java.util.function.Consumer exists only from API level N, so on older versions the
            // tap is ignored.
            if (onClickMore != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                onClickMore.accept(path);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final RoundedImageView ivCover;
        public final TextView tvDuration;
        public final TextView tvFileName;
        public final TextView tvFileSize;
        public final View touchMoreRegion;
        
        /**
         * Each id must exist in item_video, otherwise its field is null and the first bind that
         * uses it fails.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            tvFileName = itemView.findViewById(R.id.tv_name);
            tvFileSize = itemView.findViewById(R.id.tv_size);
            touchMoreRegion = itemView.findViewById(R.id.touch_more_region);
        }
    }
}
