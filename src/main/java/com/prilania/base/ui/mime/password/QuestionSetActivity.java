/*
 * Sets or checks a security question and answer kept in preferences, and returns RESULT_OK to the
 * caller on success. With no question stored, the user picks one of three fixed questions from a
 * bottom list, and confirming saves the flag, the chosen index and the trimmed answer. Once a
 * question is stored, it stays fixed at the saved index, and confirming compares the trimmed input
 * with the saved answer, clearing the field on a mismatch.
 */
package com.prilania.base.ui.mime.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lhzpst.adystp.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.utils.ToastUtil;
import com.prilania.base.databinding.ActivityQuestionSetBinding;
import com.prilania.base.ui.mime.album.AlbumActivity;

public class QuestionSetActivity extends BaseActivity<ActivityQuestionSetBinding, BasePresenter> implements TextWatcher {
    /**
     * The saved index points into this array, so reordering or removing entries changes which
     * question a stored answer belongs to.
     */
    private String[] questionArr = {"我的小名叫什么",
            "我小学班主任姓名","我最喜欢的水果"};
    private static final String PREFERENCE_QUESTION_INDEX = "PREFERENCE_QUESTION_INDEX";
    private static final String PREFERENCE_ANSWER = "PREFERENCE_ANSWER";
    public static final String PREFERENCE_QUESTION_ALREADY_SET = "PREFERENCE_QUESTION_ALREADY_SET";
    private int questionIndex = 0;
    private boolean questionAlreadySet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setDataBindingLayout(R.layout.activity_question_set);
    }

    private void initData() {
        questionAlreadySet = SharedPreferencesUtil.getBoolean(mContext, PREFERENCE_QUESTION_ALREADY_SET);
        // The index is used directly on questionArr, so a stored value must stay within 0 to 2.
        questionIndex = SharedPreferencesUtil.getInt(mContext, PREFERENCE_QUESTION_INDEX);
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void initView() {
        // The arrow hints that the question can be tapped, which bindEvent allows only while no
        // question is stored.
        binding.ivArrow.setVisibility(questionAlreadySet ? View.GONE : View.VISIBLE);
        setQuestionTextByIndex();

    }

    private void setQuestionTextByIndex() {
        binding.tvQuestion.setText(questionArr[questionIndex]);
        binding.editText.setText("");
    }

    @Override
    public void bindEvent() {
        if (!questionAlreadySet) {
            binding.tvQuestion.setOnClickListener(view -> {
                showBottomList();
            });
        }
        binding.editText.addTextChangedListener(this);
        // Setting empty text after the watcher is attached runs afterTextChanged, which hides the
        // confirm button until something is typed.
        binding.editText.setText("");

        binding.btnConfirm.setOnClickListener(view -> {
            onConfirm();
        });
    }

    private void onConfirm() {
        // The answer is trimmed both when saved and when checked, so an answer typed as " apple "
        // is saved and matched as "apple".
        String answer = binding.editText.getText().toString().trim();
        if (questionAlreadySet) {
            verify();
        } else {
            // All three values are written before RESULT_OK is sent, so the password screen finds
            // the question flag set when it resumes.
            SharedPreferencesUtil.putBoolean(mContext, PREFERENCE_QUESTION_ALREADY_SET, true);
            SharedPreferencesUtil.putInt(mContext, PREFERENCE_QUESTION_INDEX, questionIndex);
            SharedPreferencesUtil.putString(mContext, PREFERENCE_ANSWER, answer);
            ToastUtil.show("设置成功");
            resultBack();
        }
    }

    private void resultBack() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /**
     * 对比答案
     */
    private void verify() {
        String answer = SharedPreferencesUtil.getString(mContext, PREFERENCE_ANSWER);
        String input = binding.editText.getText().toString().trim();
        if (answer.equals(input)) {
            resultBack();
        } else {
            ToastUtil.show("答案错误，请重新输入");
            binding.editText.setText("");
        }
    }

    private void showBottomList() {
        new XPopup.Builder(mContext).asBottomList("", questionArr, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // Bottom-list positions follow questionArr order, so the position can be used as
                // the index as it is.
                questionIndex = position;
                setQuestionTextByIndex();
            }
        }).show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Checks the raw length, so text made only of spaces still shows the button.
        binding.btnConfirm.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void toAlbumPage() {
        Intent intent = new Intent(mContext, AlbumActivity.class);
        intent.putExtra(AlbumActivity.EXTRA_IS_PRIVATE, true);
        startActivity(intent);
    }

}
