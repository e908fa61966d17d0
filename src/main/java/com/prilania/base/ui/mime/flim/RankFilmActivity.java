/*
 * Shows a ranking built from one data file. After the fragment's shared loader returns the films,
 * the first film's cover fills the header image, and the whole list, including that first film,
 * fills the recycler. The recycler is set up only inside the load callback, so it has no adapter
 * until the data arrives.
 */
package com.prilania.base.ui.mime.flim;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lhzpst.adystp.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.prilania.base.adapter.RankFilmAdapter;
import com.prilania.base.bean.Film;
import com.prilania.base.databinding.ActivityRankFilmBinding;
import com.prilania.base.ui.mime.flim.fra.ClassifyFilmFragment;
import com.prilania.base.utils.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class RankFilmActivity extends BaseActivity<ActivityRankFilmBinding, BasePresenter> {

    private List<Film> filmList = new ArrayList<>();
    private RankFilmAdapter rankFilmAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_rank_film);
    }

    @Override
    public void initView() {

        // 排行榜数据来自 flim6.json
        ClassifyFilmFragment.loadFilmList(this, "flim6.json", result -> {

            // The loaded list replaces the field before initRecycler runs, because initRecycler
            // builds the adapter from this list.
            filmList = result;

            // The header image always uses the cover of the film at index 0.
            Glide.with(mContext)
                    .load(filmList.get(0).getCover())
                    .placeholder(R.drawable.ps_image_placeholder)
                    .into(binding.ivMain);

            initRecycler();
        });
    }

    private void initRecycler() {

        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row after the first is pushed down 24dp, and the first row has no top gap.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = DimenUtil.dp2px(mContext, 24f);
                }
            }
        });
        rankFilmAdapter = new RankFilmAdapter(mContext, filmList, R.layout.item_flim_rank);
        binding.recycler.setAdapter(rankFilmAdapter);

        rankFilmAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i, Object obj) {
                // Tapping a row opens the detail page for that Film through the fragment's shared
                // helper.
                ClassifyFilmFragment.toDetailPage(RankFilmActivity.this, (Film) obj);
            }
        });
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
