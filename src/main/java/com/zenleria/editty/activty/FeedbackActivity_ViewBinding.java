/*
 * Binds FeedbackActivity. The constructor casts the topbar view into topBar and puts a listener on
 * the submit view that forwards clicks to target.onClick. unbind removes that listener and clears
 * the field and both references.
 */
package com.zenleria.editty.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleria.editty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;
    private View view;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // processed, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        target.topBar = null;
        view.setOnClickListener(null);
        view = null;
        target = null;
    }
}
