/*
 * Fixes the order of screen setup: content view, then ButterKnife binding, then initViews, so
 * subclasses can find and use views inside initViews.
 */
package com.zenleria.editty.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding after setContentView lets ButterKnife find the layout's views.
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
