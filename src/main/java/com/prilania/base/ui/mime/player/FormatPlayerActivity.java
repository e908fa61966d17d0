/*
 * Plays the video whose path or URL arrives in the intent and lets the user pick output settings
 * and a new file name for it. initData fills videoUrl and fileName, initView builds the player and
 * shows the first entry of each option array, and bindEvent wires each box to a popup that writes
 * its choice into the matching label. The confirm button goes through an interstitial callback
 * before onConfirm shows a timed loading dialog. The lifecycle overrides pause, play and release
 * the shared player field, so they depend on initPlayer having run first.
 */
package com.prilania.base.ui.mime.player;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.lhzpst.adystp.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseModel;
import com.viterbi.common.utils.ToastUtil;
import com.prilania.base.databinding.ActivityFormatPlayerBinding;

import org.apache.commons.io.FilenameUtils;

public class FormatPlayerActivity extends BaseActivity<ActivityFormatPlayerBinding, BaseModel> {
    public static final String EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL";
    /**
     * Each option array supplies the popup entries and, at index 0, the label shown when the
     * screen opens.
     */
    private String[] formatArr = {"MP4", "MKV", "WMV", "MOV", "AVI"};
    private String[] resolutionArr = {"2K", "1080P", "720P", "540P", "480P"};
    private String[] rateArr = {"250kbps", "2000kbps", "5000kbps", "8000kbps"};
    private String[] frameRateArr = {"80fps", "50fps", "40fps", "30fps", "20fps"};
    private String fileName;
    private String videoUrl;
    private ExoPlayer player;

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

    private void initData(){
        // The extra is read before the layout is set in onCreate; initPlayer and initView both
        // read videoUrl and fileName.
        videoUrl = getIntent().getStringExtra(EXTRA_VIDEO_URL);
        // getName keeps only the text after the last slash or backslash, so
        // "/sdcard/Movies/clip.mp4" gives "clip.mp4", the name shown and edited.
        fileName = FilenameUtils.getName(videoUrl);
    }

    private void initPlayer(){
        // The player is held in a field so onConfirm and onPause can pause it and onDestroy can
        // release it; it is built again each time initView runs.
        player = new SimpleExoPlayer.Builder(mContext).build();
        binding.playerView.setPlayer(player);
        MediaItem mediaItem = MediaItem.fromUri(videoUrl);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);

        // The toast appears as soon as prepare is called, not when playback actually starts.
        ToastUtil.show("加载中，请稍后");
    }

    private void showBottomListPop(String[] arrays, TextView textView) {
        new XPopup.Builder(mContext)
                .asBottomList("", arrays,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Only the chosen text reaches the label; the position is ignored.
                                textView.setText(text);
                            }
                        })
                .show();
    }

    private void showModifyNamePop(){
        new XPopup.Builder(mContext)
                .asInputConfirm("修改文件名称", "", fileName,
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Any confirmed text, an empty one included, replaces both
                                // fileName and the label.
                                fileName = text;
                                binding.tvFileName.setText(fileName);
                            }
                        })

                .show();
    }

    private void onConfirm(){
        showLoadingDialog("格式转换中");
        // Playback is paused while the dialog shows; onResume plays it again if the activity
        // returns to the foreground.
        player.pause();

        // The Handler is tied to the thread that posts, here the main thread of the click, so 3000
        // ms later the dialog is hidden and the success toast shown on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoadingDialog();
                ToastUtil.show("转换成功");
            }
        }, 3000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setDataBindingLayout(R.layout.activity_format_player);
    }

    @Override
    public void initView() {
        initPlayer();
        binding.tvFormat.setText(formatArr[0]);
        binding.tvFileName.setText(fileName);
        binding.tvResolution.setText(resolutionArr[0]);
        binding.tvRate.setText(rateArr[0]);
        binding.tvFrameRate.setText(frameRateArr[0]);
    }

    @Override
    public void bindEvent() {
        binding.boxFormat.setOnClickListener(v->{
            showBottomListPop(formatArr, binding.tvFormat);
        });

        binding.boxFileName.setOnClickListener(v->{
            showModifyNamePop();
        });

        binding.boxResolution.setOnClickListener(v->{
            showBottomListPop(resolutionArr, binding.tvResolution);
        });

        binding.boxRate.setOnClickListener(v->{
            showBottomListPop(rateArr, binding.tvRate);
        });

        binding.boxFrameRate.setOnClickListener(v->{
            showBottomListPop(frameRateArr, binding.tvFrameRate);
        });

        binding.btnConfirm.setOnClickListener(v->{
            // onConfirm runs only from the onAction callback given to showInterstitial, so the
            // dialog appears once that helper calls back.
            AppHelper.getInstance().showInterstitial(this, new AppHelper.Callback() {
                @Override
                public void onAction() {
                    onConfirm();
                }
            });

        });
    }

    @Override
    public void onClickCallback(View v) {

    }
}
