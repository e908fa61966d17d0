/*
 * Plays one video from a URL or path passed under EXTRA_VIDEO_URL, with a player built in initView
 * and bound to the layout's PlayerView. Playback starts once the player is prepared, pauses in
 * onPause, resumes in onResume and is released in onDestroy. An ad is loaded into the layout's
 * container after the player is set up.
 */
package com.prilania.base.ui.mime.player;

import android.os.Bundle;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lhzpst.adystp.R;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseModel;
import com.viterbi.common.utils.ToastUtil;
import com.prilania.base.databinding.ActivityLocalPlayerBinding;

public class LocalPlayerActivity extends BaseActivity<ActivityLocalPlayerBinding, BaseModel> {
    public static final String EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";
    private Player player;

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.play();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_local_player);
    }

    @Override
    public void initView() {
        // LinkPlayerActivity writes this same key; a missing extra leaves videoUrl null.
        String videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        // Held in a field, so the screen pauses it when it goes away and releases it at destroy.
        player = new SimpleExoPlayer.Builder(mContext).build();
        binding.playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        player.setMediaItem(mediaItem);
        player.prepare();
        // With play-when-ready set, playback begins by itself once prepare has buffered enough,
        // with no separate play call.
        player.setPlayWhenReady(true);

        ToastUtil.show("加载中，请稍后");

        AppHelper.getInstance().loadAd(this, binding.container);
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View v) {

    }
}
