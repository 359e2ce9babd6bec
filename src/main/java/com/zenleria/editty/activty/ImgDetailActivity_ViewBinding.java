/*
 * Binds ImgDetailActivity. The constructor casts rvImage to SlidingRecyclerView and forwards
 * clicks on the back view to target.onViewClick. unbind removes that listener and clears the field
 * and both references.
 */
package com.zenleria.editty.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleria.editty.R;
import com.zenleria.editty.view.SlidingRecyclerView;

public class ImgDetailActivity_ViewBinding implements Unbinder {
    private ImgDetailActivity target;
    private View view;

    public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
        this.target = target;
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'",
                SlidingRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        // Debounced, so a quick double tap on back triggers onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        target.rvImage = null;
        view.setOnClickListener(null);
        view = null;
        target = null;
    }
}
