/*
 * Shows a feedback screen with a titled top bar and a back button. The submit button, wired up by
 * the view binding, only shows a thank-you toast and closes the screen.
 */
package com.zenleria.editty.activty;

import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleria.editty.R;
import com.zenleria.editty.common.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * The annotation lists no ids; FeedbackActivity_ViewBinding attaches this method to the submit
     * view.
     */
    @OnClick
    public void onClick(View view) {
        Toast.makeText(this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("问题反馈");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        onViewsReady();
    }

    private void onBackClicked(View view) {
        finish();
    }


}
