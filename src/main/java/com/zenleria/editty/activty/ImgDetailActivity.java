/*
 * Swipeable viewer over a list of image paths. start puts the starting position and the path list
 * into the intent. initViews reads them back, fills an ImageAdapter and moves the sliding list to
 * that position, and the adapter reports later page changes through onPositionChanged.
 */
package com.zenleria.editty.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenleria.editty.R;
import com.zenleria.editty.adapter.ImageAdapter;
import com.zenleria.editty.base.BaseViewActivity;
import com.zenleria.editty.view.SlidingRecyclerView;

import java.util.ArrayList;

public class ImgDetailActivity extends BaseViewActivity implements ImageAdapter.OnPositionChangedListener {
    @BindView(R.id.rvImage)
    SlidingRecyclerView rvImage;

    private int currentPosition;
    private ImageAdapter adapter;
    private ArrayList<String> imagePaths = new ArrayList<>();

    public static void start(Context context, int position, ArrayList<String> imgList) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgList", imgList);
        context.startActivity(intent);
    }

    @OnClick
    public void onViewClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    protected void initViews() {
        // Defaults to the first image when no position was passed.
        currentPosition = getIntent().getIntExtra("position", 0);
        adapter = new ImageAdapter(this, this);
        rvImage.setAdapter(adapter);
        // Needs an "imgList" extra, since addAll throws on a null list; open this screen through
        // start.
        imagePaths.addAll(getIntent().getStringArrayListExtra("imgList"));
        adapter.setImagePaths(imagePaths);
        rvImage.moveToPosition(currentPosition);
    }


    @Override
    public void onPositionChanged(int position) {
        // Keeps currentPosition in step with the pages the adapter reports.
        currentPosition = position;
    }

}
