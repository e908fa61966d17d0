/*
 * Supplies the pages of a banner from a list of media path or URL strings. onCreateHolder inflates
 * one cover image per page and onBindView fills it: a fixed music-note icon for entries whose
 * extension maps to an audio MIME type, and a Glide image load for every other entry.
 */
package io.github.obledor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.adapter.BannerAdapter;

import org.apache.commons.io.FilenameUtils;

import io.github.obledor.R;

import java.util.List;

public class CastBannerAdapter extends BannerAdapter<String, CastBannerAdapter.ViewHolder> {
    public CastBannerAdapter(List<String> list) {
        super(list);
    }

    @Override
    public void onBindView(ViewHolder holder, String data, int position, int size) {
        // For "song.mp3" the extension is "mp3", which the platform map resolves to "audio/mpeg",
        // so the icon is shown; an unrecognised extension yields a null MIME type and falls to
        // Glide. Both branches set the image, so a recycled holder never keeps an earlier page's
        // cover.
        String extension = FilenameUtils.getExtension(data);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType != null && mimeType.contains("audio")) {
            holder.ivCover.setImageResource(R.drawable.baseline_music_note_24);
        } else {
            Glide.with(holder.itemView.getContext()).load(data).into(holder.ivCover);
        }
    }

    @Override
    public CastBannerAdapter.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cast_banner, parent, false);
        // Replaces the item layout's own sizes so every page fills the banner in both directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final RoundedImageView ivCover;

        public ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
        }
    }
}
