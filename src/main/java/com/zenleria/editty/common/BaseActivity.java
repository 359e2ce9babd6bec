/*
 * Common base for screens. It records itself as hostActivity before BaseViewActivity's setup chain
 * runs, and it offers toasts, a titled top bar with a back button, and banner visibility.
 */
package com.zenleria.editty.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.zenleria.editty.R;
import com.zenleria.editty.base.BaseViewActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class BaseActivity extends BaseViewActivity {
    protected Activity hostActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that it is already available inside initViews.
        hostActivity = this;
        super.onCreate(savedInstanceState);
    }

    // Called by a screen once initViews has set up its views.
    protected void onViewsReady() {
    }

    protected void handleClick() {
        dispatchClick();
    }

    protected void dispatchClick() {
    }

    protected void loadBanner(FrameLayout container) {
        // A banner shows only when AppConfig enables ads and AdManager reports it visible;
        // otherwise the container is GONE and takes no space.
        boolean show = !AppConfig.adsDisabled && AdManager.getInstance().isAdVisible();
        container.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    // Titles the top bar and gives it a back button that closes the screen.
    protected QMUITopBarLayout initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Returned so callers can add more buttons, as the picker does with its confirm button.
        return topBar;
    }
}
