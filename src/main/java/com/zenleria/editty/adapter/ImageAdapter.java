package com.zenleria.editty.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows each picture full size, one a page, and reports the page that is current once scrolling
 * settles. A path that does not start with "/" names a picture the app ships in its assets.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    protected final Context context;
    protected final OnPositionChangedListener listener;
    /**
     * Pictures are decoded at one in this many pixels each way.
     */
    protected int sampleSize = 1;
    private List<String> imagePaths = new ArrayList<>();

    public ImageAdapter(Context context, OnPositionChangedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    protected String getImagePath(int position) {
        return imagePaths.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = getImagePath(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = null;
        if (path.startsWith("/")) {
            bitmap = BitmapFactory.decodeFile(path, options);
        } else {
            try (InputStream in = context.getAssets().open(path)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (IOException ignored) {
                // A missing asset shows an empty page.
            }
        }
        ((ImageView) holder.itemView).setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener.onPositionChanged(((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition());
                }
            }
        });
    }
}
