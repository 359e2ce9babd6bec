/*
 * Shows three image lists in a pager, with a radio group driving it: checking radio1, radio2 or
 * radio3 moves to page 0, 1 or 2. Each page is an ImageListFragment whose "type" argument equals
 * its index. A ViewPagerAdapter serves the pages through the support fragment manager, and views
 * are looked up by id through a per-activity cache.
 */
package com.zenleria.editty.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenleria.editty.R;
import com.zenleria.editty.ViewIds;
import com.zenleria.editty.adapter.ViewPagerAdapter;
import com.zenleria.editty.base.BaseViewActivity;
import com.zenleria.editty.fragment.ImageListFragment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public final class BizhiActivity extends BaseViewActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizhi;
    }

    @Override
    protected void initViews() {

        findCachedView(ViewIds.backButton).setOnClickListener(l -> {
            this.finish();
        });

        ((RadioGroup) findCachedView(ViewIds.radioGroup)).setOnCheckedChangeListener((group, checkedId) -> {
            ViewPager pager;
            int currentItem;
            // Any other id returns without moving the pager, for example -1, which RadioGroup
            // reports when its check is cleared.
            switch (checkedId) {
                case R.id.radio1:
                    pager = (QMUIViewPager) findCachedView(ViewIds.viewPager);
                    currentItem = 0;
                    break;
                case R.id.radio2:
                    pager = (QMUIViewPager) findCachedView(ViewIds.viewPager);
                    currentItem = 1;
                    break;
                case R.id.radio3:
                    pager = (QMUIViewPager) findCachedView(ViewIds.viewPager);
                    currentItem = 2;
                    break;
                default:
                    return;
            }
            pager.setCurrentItem(currentItem);
        });

        // List order fixes the page index, so fragment n gets "type" n and matches the nth radio
        // button. Change all three together.
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment imageListFragment1 = new ImageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        imageListFragment1.setArguments(bundle);
        Fragment imageListFragment2 = new ImageListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        imageListFragment2.setArguments(bundle2);
        Fragment imageListFragment3 = new ImageListFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", 2);
        imageListFragment3.setArguments(bundle3);
        fragments.add(imageListFragment1);
        fragments.add(imageListFragment2);
        fragments.add(imageListFragment3);
        QMUIViewPager viewPager = (QMUIViewPager) findCachedView(ViewIds.viewPager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    private HashMap viewCache;

    /**
     * Lazy id-to-view map: the first lookup for an id calls findViewById, and later lookups reuse
     * the stored view.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
