/*
 * Shows the about screen. Its fields are filled from about_ui by the view binding, then initViews
 * sets the title, adds a back button that finishes the activity, and shows the version label.
 */
package com.zenleria.editty.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenleria.editty.R;
import com.zenleria.editty.common.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tvVersion)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        // Fixed literal, not read from the package info.
        tvVersion.setText("V1.3");
        onViewsReady();
    }

    private void onBackClicked(View view) {
        finish();
    }

}
