/*
 * Settings screen whose three rows each open another screen; bindRow wires one row id to one
 * activity class.
 */
package com.zenleria.editty.activty;

import android.app.Activity;

import com.zenleria.editty.R;
import com.zenleria.editty.common.BaseActivity;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * The settings hub: wallpapers, feedback and about.
 */
public class SettingActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        initTopBar("设置");
        bindRow(R.id.bizhi, BizhiActivity.class);
        bindRow(R.id.feedback, FeedbackActivity.class);
        bindRow(R.id.about, AboutActivity.class);
    }

    private void bindRow(int rowId, Class<? extends Activity> screen) {
        // Starts the target through Anko's internal helper with an empty extras array, so the
        // started intent carries only the target class.
        findViewById(rowId).setOnClickListener(v -> AnkoInternals.internalStartActivity(this, screen, new Pair[0]));
    }
}
