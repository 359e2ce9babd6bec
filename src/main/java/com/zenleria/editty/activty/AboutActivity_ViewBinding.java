/*
 * Binds AboutActivity's views. The constructor looks up topbar and tvVersion in source and casts
 * them to their field types; a required view that is missing makes the lookup throw.
 */
package com.zenleria.editty.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenleria.editty.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    }

    @Override
    public void unbind() {
        // unbind drops both view references and then the target, so this binding no longer holds
        // the activity's views.
        target.topBar = null;
        target.tvVersion = null;
        target = null;
    }
}
