/*
 * Shows one album as two fragment tabs, images and videos, both built for the album type read from
 * the intent. The tab held in current is the one that the bulk button acts on. The bulk button
 * toggles the selection mode of that tab's adapter, and on leaving that mode it asks the fragment
 * to move the picked items. Switching tabs first ends bulk mode on the tab being left.
 */
package com.prilania.base.ui.mime.album;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lhzpst.adystp.R;
import com.prilania.base.databinding.ActivityAlbumBinding;
import com.prilania.base.ui.mime.album.fra.AlbumImageFragment;
import com.prilania.base.ui.mime.album.fra.AlbumMediaFragment;
import com.prilania.base.ui.mime.album.fra.AlbumVideoFragment;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

/**
 * The public or the private album (EXTRA_IS_PRIVATE): an image tab and a video tab, and a bulk mode
 * that moves the items selected in the current tab to the other album.
 */
public class AlbumActivity extends BaseActivity<ActivityAlbumBinding, BasePresenter> {
    public static final String EXTRA_IS_PRIVATE = "EXTRA_IS_PRIVATE";
    private AlbumMediaFragment imageFragment;
    private AlbumMediaFragment videoFragment;
    /**
     * Null until the first showTab; the bulk button and setBulkMode act on it.
     */
    private AlbumMediaFragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView builds both tabs anew with the album type from the intent, so none is restored
        // from a saved state after rotation or restore.
        super.onCreate(null);
        setDataBindingLayout(R.layout.activity_album);
    }

    @Override
    public void initView() {
        boolean isPrivate = getIntent().getBooleanExtra(EXTRA_IS_PRIVATE, false);
        binding.topNavBar.getBinding().tvTitle.setText(isPrivate ? "私密相册" : "相册");
        binding.topNavBar.getBinding().tvRightText.setVisibility(View.VISIBLE);
        imageFragment = new AlbumImageFragment(isPrivate);
        videoFragment = new AlbumVideoFragment(isPrivate);
        // commitNow adds both fragments right away, so the show and hide in showTab find them
        // already added.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, imageFragment)
                .add(R.id.fragment_container, videoFragment)
                .commitNow();
        showTab(imageFragment);
    }

    @Override
    public void bindEvent() {
        binding.tvImage.setOnClickListener(v -> showTab(imageFragment));
        binding.tvVideo.setOnClickListener(v -> showTab(videoFragment));
        TextView bulk = binding.topNavBar.getBinding().tvRightText;
        bulk.setOnClickListener(v -> {
            // A press made while selecting moves the picked items. The toggle below then reads the
            // adapter state left after the move. A press outside selection mode skips the move and
            // turns the mode on.
            if (current.mediaAdapter.isInSelectedState()) {
                current.moveToAnotherAlbum();
            }
            setBulkMode(!current.mediaAdapter.isInSelectedState());
        });
    }

    private void showTab(AlbumMediaFragment tab) {
        // current still points to the tab being left here, so its selection ends. This is skipped
        // on the first call from initView, when current is null.
        if (current != null) setBulkMode(false);
        current = tab;
        getSupportFragmentManager().beginTransaction()
                .show(tab)
                .hide(tab == imageFragment ? videoFragment : imageFragment)
                .commitNow();
        binding.tvImage.setSelected(tab == imageFragment);
        binding.tvVideo.setSelected(tab == videoFragment);
    }

    private void setBulkMode(boolean on) {
        current.mediaAdapter.setInSelectedState(on);
        binding.topNavBar.getBinding().tvRightText.setText(on ? "确认移动" : "批量管理");
    }

    @Override
    public void onClickCallback(View view) {
    }
}
