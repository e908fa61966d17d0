/*
 * Builds the launcher's cards in onCreate, then shows them in a two-column grid. Each card has a
 * title, a subtitle, a background color and a click action. The five category cards open the film
 * list, each with its own data file; the other cards open one screen each, and the format card
 * first asks the user to pick a video.
 */
package com.prilania.base.ui.mime.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lhzpst.adystp.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.prilania.base.adapter.CardTabAdapter;
import com.prilania.base.bean.CardTab;
import com.prilania.base.bean.ImageEngineProvider;
import com.prilania.base.databinding.ActivityMainBinding;
import com.prilania.base.ui.mime.album.AlbumActivity;
import com.prilania.base.ui.mime.cast.CastEntryActivity;
import com.prilania.base.ui.mime.flim.ClassifyFilmActivity;
import com.prilania.base.ui.mime.flim.FilmSearchActivity;
import com.prilania.base.ui.mime.flim.RankFilmActivity;
import com.prilania.base.ui.mime.password.PasswordInputActivity;
import com.prilania.base.ui.mime.player.FormatPlayerActivity;
import com.prilania.base.ui.mime.player.LinkPlayerActivity;
import com.prilania.base.utils.DimenUtil;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a grid of cards, one for each screen that no other screen opens.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> {
    /**
     * Card i opens ClassifyFilmActivity with the name at index i and the file flim(i+1).json. So
     * the first name gets flim1.json and the fifth gets flim5.json.
     */
    private static final String[] CLASSIFY_NAMES = {"动作", "喜剧", "爱情", "科幻", "动画"};
    /**
     * Filled by initData and then handed to the adapter in initView.
     */
    private final List<CardTab> cardTabList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setDataBindingLayout, which calls initView. initView gives cardTabList
        // to the adapter, so filling the list later would build the grid while it is still empty.
        initData();
        setDataBindingLayout(R.layout.activity_main);
    }

    private void initData() {
        for (int i = 0; i < CLASSIFY_NAMES.length; i++) {
            // A new intent on each pass, captured by that card's lambda, so each category card
            // keeps its own name and file.
            Intent intent = new Intent(this, ClassifyFilmActivity.class)
                    .putExtra(ClassifyFilmActivity.EXTRA_CLASSIFY_NAME, CLASSIFY_NAMES[i])
                    .putExtra(ClassifyFilmActivity.EXTRA_FILE_NAME, "flim" + (i + 1) + ".json");
            addCard(CLASSIFY_NAMES[i], "Films", "#fde6d2", v -> startActivity(intent));
        }
        addCard("排行榜", "Ranking", "#fdf3c4", v -> startActivity(new Intent(this, RankFilmActivity.class)));
        addCard("搜索", "Search", "#e3e3e3", v -> startActivity(new Intent(this, FilmSearchActivity.class)));
        addCard("投屏", "Screen casting", "#dbe9fd", v -> startActivity(new Intent(this, CastEntryActivity.class)));
        // From here the private album is reached through the password screen. The album card below
        // sends no EXTRA_IS_PRIVATE, so AlbumActivity reads false and opens the public album.
        addCard("私密相册", "Private album", "#fbd9e3", v -> startActivity(new Intent(this, PasswordInputActivity.class)));
        addCard("相册", "Album", "#dff3e0", v -> startActivity(new Intent(this, AlbumActivity.class)));
        addCard("链接播放", "Link player", "#d6f0f7", v -> startActivity(new Intent(this, LinkPlayerActivity.class)));
        addCard("格式转换", "Format conversion", "#e4dcf7", v -> pickVideoToConvert());
    }

    /** Format conversion works on one video from the device, picked first. */
    private void pickVideoToConvert() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // At most one video can be picked, so result.get(0) is the choice, and its
                        // real path goes to the player as EXTRA_VIDEO_URL. Cancelling opens
                        // nothing.
                        startActivity(new Intent(MainActivity.this, FormatPlayerActivity.class)
                                .putExtra(FormatPlayerActivity.EXTRA_VIDEO_URL, result.get(0).getRealPath()));
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void addCard(String title, String subTitle, String color, View.OnClickListener onClick) {
        // Every card uses the launcher icon. Color.parseColor reads the "#rrggbb" strings above
        // and throws IllegalArgumentException on a malformed one.
        cardTabList.add(new CardTab(R.mipmap.ic_launcher, title, subTitle, Color.parseColor(color), onClick));
    }

    @Override
    public void initView() {
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The 16 dp gap is turned into pixels for this screen's density before it is passed to the
        // decoration.
        binding.recycler.addItemDecoration(new GridSpacingItemDecoration(2, DimenUtil.dp2px(mContext, 16), false));
        binding.recycler.setAdapter(new CardTabAdapter(mContext, cardTabList, R.layout.item_card_tab_small));
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClickCallback(View view) {
    }
}
