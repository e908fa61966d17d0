/*
 * Binds Film values to a grid cell: Glide loads the cover from getCover into iv_cover, and the
 * title goes into tv_title.
 */
package com.prilania.base.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lhzpst.adystp.R;
import com.prilania.base.bean.Film;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

/**
 * Grid cell of a category: cover and title.
 */
public class FilmAdapter extends BaseRecylerAdapter<Film> {
    public FilmAdapter(Context context, List<Film> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBind(ViewHolder holder, Film item, int position) {
        // Glide shows the placeholder until the cover arrives, and a new request into a recycled
        // ImageView replaces the earlier one.
        Glide.with(context).load(item.getCover()).placeholder(R.drawable.ps_image_placeholder)
                .into(holder.<ImageView>getView(R.id.iv_cover));
        holder.<TextView>getView(R.id.tv_title).setText(item.getTitle());
    }
}
