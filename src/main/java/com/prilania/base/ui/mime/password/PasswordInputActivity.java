/*
 * Runs a six-digit lock in one of two modes, chosen by a stored flag: setup, which needs the same
 * code entered twice, or verification against the stored code. A successful check, or a setup when
 * a security question already exists, finishes this screen and opens the private album. A first
 * setup with no question yet launches QuestionSetActivity, and once that reports success this
 * screen reloads in verify mode. The forget link sends the user through the question check, whose
 * success clears the password flag and restarts setup. firstInput carries the first entry between
 * the two setup steps.
 */
package com.prilania.base.ui.mime.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.lhzpst.adystp.R;
import com.tuo.customview.VerificationCodeView;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtil;
import com.prilania.base.databinding.ActivityPasswordInputBinding;
import com.prilania.base.ui.mime.album.AlbumActivity;

public class PasswordInputActivity extends BaseActivity<ActivityPasswordInputBinding, BasePresenter> {
    /**
     * Request codes that tell onActivityResult whether the question screen was opened to recover a
     * forgotten password or to set a question after first setup.
     */
    private final int CODE_QUESTION_CHECK = 1;
    private final int CODE_QUESTION_SET = 2;
    /**
     * Loaded from preferences by initData; true selects verify mode, false selects two-step setup.
     */
    private boolean passwordAlreadySet;
    /**
     * Null or empty means the next complete entry is the first of the two setup entries; resetView
     * sets it back to empty.
     */
    private String firstInput;

    public static final String PREFERENCE_PASSWORD_ALREADY_SET = "PREFERENCE_PASSWORD_ALREADY_SET";
    public static final String PREFERENCE_PASSWORD = "PREFERENCE_PASSWORD";

    @Override
    public void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        binding.topNavBar.getBinding().tvTitle.setText(passwordAlreadySet ? "验证密码" : "设置密码");
        // Recovery needs a stored question, so the link is hidden unless both the password flag
        // and the question flag are set.
        binding.tvForget.setVisibility(passwordAlreadySet
                && SharedPreferencesUtil.getBoolean(mContext, QuestionSetActivity.PREFERENCE_QUESTION_ALREADY_SET) ? View.VISIBLE : View.GONE);
        AppHelper.getInstance().loadAd(this, binding.container);

    }

    @Override
    public void bindEvent() {
        binding.passwordInput.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Acts only on a full six-digit entry; in setup the first entry is kept and the
                // field cleared, and the second is compared against it.
                if (binding.passwordInput.getInputContent().length() == 6) {
                    if (passwordAlreadySet) {
                        verify();
                    } else {
                        if (StringUtils.isEmpty(firstInput)) {
                            firstInput = binding.passwordInput.getInputContent();
                            toTwiceInput();
                        } else {
                            verifyTwiceInput();
                        }
                    }
                }
            }

            @Override
            public void deleteContent() {

            }
        });

        binding.tvForget.setOnClickListener(view -> {
            startActivityForResult(new Intent(PasswordInputActivity.this, QuestionSetActivity.class), CODE_QUESTION_CHECK);
        });
    }

    private void toTwiceInput() {
        binding.passwordInput.clearInputContent();
        binding.tvTips.setText("请再次输入密码");
    }

    /**
     * 两次密码输入一致，验证成功
     */
    private void onVerifySuccess() {
        ToastUtil.show("密码设置成功");
        // 设置一个密码锁已设置，下次再打开密码锁直接输入密码验证打开相册，不用再次设置
        SharedPreferencesUtil.putBoolean(mContext, PREFERENCE_PASSWORD_ALREADY_SET, true);
        // Nothing is stored until both setup entries match, so a mismatch leaves the saved state
        // unchanged.
        SharedPreferencesUtil.putString(mContext, PREFERENCE_PASSWORD, firstInput);
        boolean questionAlreadySet = SharedPreferencesUtil.getBoolean(mContext, QuestionSetActivity.PREFERENCE_QUESTION_ALREADY_SET);
        if (questionAlreadySet) {
            finish();
            toAlbumPage();
        } else {
            // Its RESULT_OK comes back as CODE_QUESTION_SET, and resetView then switches this
            // screen to verify mode because the password flag is now true.
            startActivityForResult(new Intent(PasswordInputActivity.this, QuestionSetActivity.class), CODE_QUESTION_SET);
        }

    }

    @Override
    public void onClickCallback(View view) {

    }

    /**
     * 验证输入的密码是否正确,正确进入相册，错误返回重新输入
     */
    private void verify() {
        String password = SharedPreferencesUtil.getString(mContext, PREFERENCE_PASSWORD);
        String input = binding.passwordInput.getInputContent();
        // A wrong code only clears the field for another try; the stored password is left as it
        // is.
        if (password.equals(input)) {
            ToastUtil.show("密码输入正确");
            finish();
            toAlbumPage();
        } else {
            ToastUtil.show("密码输入错误");
            binding.passwordInput.clearInputContent();
        }
    }

    /**
     * 密码两次输入
     */
    private void verifyTwiceInput() {
        String input = binding.passwordInput.getInputContent();
        if (firstInput.equals(input)) {
            // 密码两次输入一致
            onVerifySuccess();
        } else {
            ToastUtil.show("两次输入密码不一致，请重新输入");
            binding.passwordInput.clearInputContent();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // passwordAlreadySet is loaded before the layout is bound, so the title and forget link
        // start out in the right mode.
        initData();
        setDataBindingLayout(R.layout.activity_password_input);
    }

    private void initData() {
        passwordAlreadySet = SharedPreferencesUtil.getBoolean(mContext, PREFERENCE_PASSWORD_ALREADY_SET);
    }

    private void resetView() {
        // Re-reads the flag and reruns initView so the title and forget link follow the new mode;
        // setting firstInput to empty makes the next entry count as the first again.
        initData();
        initView();
        binding.tvTips.setText("请输入密码");
        binding.passwordInput.clearInputContent();
        firstInput = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting focus on every resume, including on return from the question screen, keeps
        // the input ready for typing.
        autoFocus();
    }

    /**
     * 自动获取输入框焦点
     */
    private void autoFocus() {
        binding.passwordInput.getEditText().requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, such as pressing back on the question screen, are ignored and the
        // current mode is kept.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_QUESTION_CHECK:
                    resetPassword();
                    break;
                case CODE_QUESTION_SET:
                    resetView();
                    break;
            }
        }
    }

    /**
     * 问题验证成功，重置密码
     */
    private void resetPassword() {
        // Clearing only the flag switches to setup mode; the old password string stays in
        // preferences until onVerifySuccess overwrites it.
        SharedPreferencesUtil.putBoolean(mContext, PREFERENCE_PASSWORD_ALREADY_SET, false);
        resetView();
    }

    private void toAlbumPage() {
        Intent intent = new Intent(mContext, AlbumActivity.class);
        intent.putExtra(AlbumActivity.EXTRA_IS_PRIVATE, true);
        startActivity(intent);
    }
}
