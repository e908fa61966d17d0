/*
 * Hosts one fragment that lists films from a single named data file, and shows the category title
 * from the launching intent in the top bar. Both values arrive as intent extras, and the file name
 * is handed to the fragment's constructor.
 */
package com.prilania.base.ui.mime.flim;

import android.os.Bundle;
import android.view.View;

import com.lhzpst.adystp.R;
import com.viterbi.basecore.AppHelper;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.databinding.ActivityClassifyFilmBinding;
import com.prilania.base.ui.mime.flim.fra.ClassifyFilmFragment;

public class ClassifyFilmActivity extends BaseActivity<ActivityClassifyFilmBinding, BasePresenter> {

    /**
     * Intent key for the text shown as the top-bar title.
     */
    public static final String EXTRA_CLASSIFY_NAME = "EXTRA_CLASSIFY_NAME";
    /**
     * Intent key for the data file name that is passed on to the fragment.
     */
    public static final String EXTRA_FILE_NAME = "EXTRA_FILE_NAME";

    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_classify_film);
    }

    @Override
    public void initView() {
        // This must run before the transaction so that fileName is already set when the fragment
        // is built.
        initData();
        mContext.getSupportFragmentManager()
                .beginTransaction()
                .replace(  R.id.fragment_container     ,  new ClassifyFilmFragment(fileName))
                .commit();

        AppHelper.getInstance().register(this);
    }

    private void initData() {
        String classifyName = getIntent().getStringExtra(EXTRA_CLASSIFY_NAME);
        binding.topNavBar.getBinding().tvTitle.setText(classifyName);

        fileName = getIntent().getStringExtra(EXTRA_FILE_NAME);

    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void onClickCallback(View view) {

    }
}
