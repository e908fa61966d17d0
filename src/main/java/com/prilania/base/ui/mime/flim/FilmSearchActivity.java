/*
 * Searches films by title across six bundled JSON data files. The first search loads all six files
 * once on an IO thread into allFilmList, then filters on the main thread; later searches reuse
 * that cached list and only filter. Matches fill a list whose rows open the detail page. A search
 * starts from the search icon or from the keyboard's editor action.
 */
package com.prilania.base.ui.mime.flim;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.lhzpst.adystp.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtil;
import com.prilania.base.adapter.RankFilmAdapter;
import com.prilania.base.bean.Film;
import com.prilania.base.databinding.ActivityFilmSearchBinding;
import com.prilania.base.ui.mime.flim.fra.ClassifyFilmFragment;
import com.prilania.base.utils.DimenUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class FilmSearchActivity extends BaseActivity<ActivityFilmSearchBinding, BasePresenter> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_film_search);
    }

    /**
     * Cache of every film from all files. It stays empty until the first load succeeds, and that
     * emptiness is what triggers loading.
     */
    private List<Film> allFilmList = new ArrayList<>();
    /**
     * Current matches. The adapter is created with this list, but directSearch later replaces the
     * field with a new list, so results are pushed to the adapter explicitly.
     */
    private List<Film> filterList = new ArrayList<>();
    private RankFilmAdapter rankFilmAdapter;

    /**
     * Files are merged in this order; a film listed in two files yields two entries, since addAll
     * keeps duplicates.
     */
    private String[] fileNames = new String[]{
            "flim1.json", "flim2.json", "flim3.json",
            "flim4.json", "flim5.json", "flim6.json",
    };


    private void startSearch() {

        String filmName = binding.editText.getText().toString();
        // Empty input stops here with a toast, and nothing is loaded or filtered.
        if (StringUtils.isEmpty(filmName)) {
            ToastUtil.showMessage("请输入搜索关键词");
            return;
        }

        // A size of zero means the cache has not been filled yet, so the data is loaded first and
        // the search follows in the load callback.
        if (allFilmList.size() == 0) { //本地没数据
            initThenSearch();
        } else { //直接在本地搜索结果
            directSearch();
        }
    }

    private void directSearch() {

        String filmName = binding.editText.getText().toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Matching is a case-sensitive substring test on the title: "man" matches "Batman" but
            // not "Man".
            filterList = allFilmList.stream()
                    .filter(film -> film.getTitle().contains(filmName))
                    .collect(Collectors.toList());
        }
        // With no matches the adapter is not touched, so the previous results stay on screen and
        // only a toast appears.
        if (filterList.size() == 0) {
            ToastUtil.showMessage("未搜索到相关电影");
        } else {
            rankFilmAdapter.addAllAndClear(filterList);
        }
    }

    private void initThenSearch() {

        // File reading runs inside the Single on an IO thread, and the result or error is
        // delivered on the main thread so the views can be updated.
        Single.create(new SingleOnSubscribe<List<Film>>() {
                    @Override
                    public void subscribe(@NonNull SingleEmitter<List<Film>> emitter) throws Throwable {

                        List<Film> filmList = new ArrayList<>();
                        for (String fileName : fileNames) {
                            filmList.addAll(ClassifyFilmFragment.getFilmListByFileName(mContext, fileName));
                        }
                        emitter.onSuccess(filmList);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .subscribe(result -> {
                    hideLoadingDialog();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The cache is filled before directSearch runs, because directSearch
                        // filters allFilmList; after this, searches skip loading.
                        allFilmList = result;
                        directSearch();
                    }
                }, throwable -> {
                    hideLoadingDialog();
                    // When a load fails, nothing is cached, so the next search tries to load
                    // again.
                    ToastUtil.showError("加载电影数据异常");
                });
    }

    @Override
    public void initView() {


        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row except the first gets a 24dp gap above it, so the list starts flush
                // with its top edge.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = DimenUtil.dp2px(mContext, 24f);
                }
            }
        });
        rankFilmAdapter = new RankFilmAdapter(mContext, filterList, R.layout.item_flim_rank);
        binding.recycler.setAdapter(rankFilmAdapter);
        rankFilmAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i, Object obj) {
                // The clicked item object is cast to Film and passed to the shared detail-page
                // helper.
                ClassifyFilmFragment.toDetailPage(FilmSearchActivity.this, (Film) obj);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus returns to the search box each time the screen resumes.
        binding.editText.requestFocus();
    }

    @Override
    public void bindEvent() {
        binding.ivSearch.setOnClickListener(view -> startSearch());

        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                startSearch();

                // Returning true consumes every editor action, so any action key starts a search.
                return true;
            }
        });
    }

    @Override
    public void onClickCallback(View view) {

    }
}
