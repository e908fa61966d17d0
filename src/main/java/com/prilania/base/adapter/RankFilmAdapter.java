package com.prilania.base.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lhzpst.adystp.R;
import com.prilania.base.bean.Film;

import java.util.List;

/**
 * Ranking row: the place, then the cover and title as in a category grid.
 */
public class RankFilmAdapter extends FilmAdapter {
    public RankFilmAdapter(Context context, List<Film> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBind(ViewHolder holder, Film item, int position) {
        super.onBind(holder, item, position);
        // Places are 1-based adapter positions, so rows must already be in ranking order: position
        // 0 shows "1".
        holder.<TextView>getView(R.id.tv_rank).setText(String.valueOf(position + 1));
    }
}
