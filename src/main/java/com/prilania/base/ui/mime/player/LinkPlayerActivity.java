/*
 * Takes a video link typed by the user or copied from one of three sample links and opens it in
 * LocalPlayerActivity when its file extension maps to a video MIME type. afterTextChanged keeps
 * the confirm button hidden while the trimmed text is blank, and onConfirm repeats the blank check
 * before looking at the extension. Links that fail either check get a toast and stay on this
 * screen.
 */
package com.prilania.base.ui.mime.player;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.lhzpst.adystp.R;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BaseModel;
import com.viterbi.common.utils.ToastUtil;
import com.prilania.base.databinding.ActivityLinkPlayerBinding;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;

public class LinkPlayerActivity extends BaseActivity<ActivityLinkPlayerBinding, BaseModel> implements TextWatcher {

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void replaceLink(String link){
        // setText fires afterTextChanged, so picking a sample link also makes the confirm button
        // visible.
        binding.editText.setText(link);
    }

    private void onConfirm(){
        String url = binding.editText.getText().toString().trim();
        if(StringUtils.isBlank(url)){
            ToastUtil.show("请输入视频链接");
        } else {
            String ext = FilenameUtils.getExtension(url);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = mime.getMimeTypeFromExtension(ext);
            // Any type containing "video" is accepted; a null type from an unknown extension falls
            // through to the refusal toast.
            if(type != null && type.contains("video")){
                Intent intent = new Intent(this, LocalPlayerActivity.class);
                // The URL is sent under LocalPlayerActivity's own key, the one that activity reads
                // in initView.
                intent.putExtra(LocalPlayerActivity.EXTRA_VIDEO_URL, url);
                startActivity(intent);
            } else {
                ToastUtil.show("请勿直接输入视频网站的网页链接");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDataBindingLayout(R.layout.activity_link_player);
    }

    @Override
    public void initView() {
        binding.link1.setPaintFlags(binding.link1.getPaintFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
        binding.link2.setPaintFlags(binding.link1.getPaintFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
        binding.link3.setPaintFlags(binding.link1.getPaintFlags() | TextPaint.UNDERLINE_TEXT_FLAG);
        AppHelper.getInstance().register(this);
    }

    @Override
    public void bindEvent() {
        binding.link1.setOnClickListener(v->{
            replaceLink(binding.link1.getText().toString());
        });
        binding.link2.setOnClickListener(v->{
            replaceLink(binding.link2.getText().toString());
        });
        binding.link3.setOnClickListener(v->{
            replaceLink(binding.link3.getText().toString());
        });

        binding.editText.addTextChangedListener(this);
        binding.btnConfirm.setOnClickListener(v->{
            onConfirm();
        });
    }

    @Override
    public void onClickCallback(View v) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String url = s.toString().trim();
        if(StringUtils.isBlank(url)){
            binding.btnConfirm.setVisibility(View.GONE);
        } else {
            binding.btnConfirm.setVisibility(View.VISIBLE);
        }
    }
}
