/*
 * Shows a two-column grid of films parsed from a JSON asset whose name comes from the fragment
 * arguments, and opens a detail screen when a film is tapped. initView reads the name and calls
 * loadFilmList, which parses the asset on an IO thread through getFilmListByFileName while the
 * host activity shows a loading dialog. The list is then handed back on the main thread to
 * initRecycler, which builds the adapter over it. Both static helpers take an activity rather than
 * fragment state, so they can be called without an instance of this fragment.
 */
package com.prilania.base.ui.mime.flim.fra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lhzpst.adystp.R;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.utils.ToastUtil;
import com.prilania.base.adapter.FilmAdapter;
import com.prilania.base.bean.Film;
import com.prilania.base.databinding.FraClassifyFlimBinding;
import com.prilania.base.ui.mime.flim.FilmDetailActivity;
import com.prilania.base.utils.DimenUtil;

import org.apache.commons.io.IOUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ClassifyFilmFragment extends BaseFragment<FraClassifyFlimBinding, BasePresenter> {
    private FilmAdapter filmAdapter;
    /**
     * Replaced by the loaded list before the adapter is created; the initial empty list only
     * stands until loading finishes.
     */
    private List<Film> filmList = new ArrayList<>();
    private String fileName;

    public ClassifyFilmFragment() {
    }

    /**
     * Also stores the name in the arguments, because the framework recreates fragments through the
     * no-argument constructor and initView reads the name back from there.
     */
    public ClassifyFilmFragment(String fileName) {
        this.fileName = fileName;
        Bundle args = new Bundle();
        args.putString("fileName", fileName);
        setArguments(args);
    }

    /**
     * 根据json文件名称获取json文件中的电影数据
     */
    public static List<Film> getFilmListByFileName(Context mContext, String fileName) {
        AssetManager assets = mContext.getAssets();
        try (InputStream open = assets.open(fileName)) {
            String jsonString = IOUtils.toString(open, StandardCharsets.UTF_8);
            // The anonymous TypeToken subclass carries the generic type List<Film>, so Gson builds
            // Film objects instead of maps; an asset holding JSON null yields a null list.
            List<Film> filmList = new Gson().fromJson(jsonString, new TypeToken<List<Film>>() {
            }.getType());
            return filmList;
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception; inside loadFilmList it
            // reaches the error callback, which hides the dialog and shows a toast.
            throw new RuntimeException(e);
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_classify_flim;
    }

    @Override
    public void initView() {
        // Read back from the arguments, which a fragment rebuilt after rotation or restore keeps.
        fileName = requireArguments().getString("fileName");
        loadFilmList(getBaseActivity(), fileName, (list) -> {
            filmList = list;
            initRecycler();
        });
    }

    private void initRecycler() {
        // The span count of 2 is repeated in the spacing decoration, which uses it to work out
        // each item's column, so change both together.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recycler.
                addItemDecoration(new GridSpacingItemDecoration(2, DimenUtil.dp2px(mContext, 16), false));
        filmAdapter = new FilmAdapter(mContext, filmList, R.layout.item_flim);
        binding.recycler.setAdapter(filmAdapter);

        filmAdapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object item) {
                Film film = (Film) item;
                toDetailPage(getActivity(), film);
            }
        });

    }


    public static final void loadFilmList(BaseActivity activity, String finalFileName, Consumer<List<Film>> listener) {
        // The asset is read on an IO thread, and the result is delivered on the main thread so the
        // callback can touch views.
        Single.create(new SingleOnSubscribe<List<Film>>() {
                    @Override
                    public void subscribe(@io.reactivex.rxjava3.annotations.NonNull SingleEmitter<List<Film>> emitter) throws Throwable {
                        emitter.onSuccess(getFilmListByFileName(activity, finalFileName));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Runs on the thread that calls subscribe, so the dialog is showing before the
                    // background read starts.
                    activity.showLoadingDialog();
                })
                .subscribe(list -> {
                    activity.hideLoadingDialog();
                    // listener is a java.util.function.Consumer, which the platform provides only
                    // from API 24, so the call is guarded by that level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        listener.accept(list);
                    }
                }, (e) -> {
                    activity.hideLoadingDialog();
                    ToastUtil.showError("加载电影数据异常");
                });
    }

    /**
     * putExtra accepts the whole Film only because Film is serializable or parcelable.
     */
    public static void toDetailPage(Activity activity, Film film) {
        Intent intent = new Intent(activity, FilmDetailActivity.class);
        intent.putExtra(FilmDetailActivity.EXTRA_FILM, film);
        activity.startActivity(intent);
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View v) {
    }
}
