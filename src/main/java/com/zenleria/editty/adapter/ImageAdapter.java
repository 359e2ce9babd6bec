/*
 * One adapter serves two modes. By default it pages full-size pictures and, once attached, reports
 * the first visible position whenever scrolling stops. showAsGrid switches to a three-column grid
 * of fixed-height cells, where a tap reports its position instead. The grid flag has to be set
 * before the RecyclerView attaches and creates holders, and showAsGrid sets it before setAdapter.
 * A caller that changes selected has to notify the changed item itself.
 */
package com.zenleria.editty.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures one a page, reporting the page current once scrolling settles; or, after
 * showAsGrid, in three columns, reporting a tap and dimming the selected paths. A path that does
 * not start with "/" names an asset.
 */
public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives either a tapped position in grid mode or the settled page in pager mode.
     */
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    /**
     * Public so that PickerPicturesActivity can edit it directly; cells whose path is in it are
     * drawn at 40% opacity.
     */
    public final List<String> selected = new ArrayList<>();
    private final Context context;
    private final OnPositionChangedListener listener;
    private List<String> imagePaths = new ArrayList<>();
    private boolean grid;

    public ImageAdapter(Context context, OnPositionChangedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setImagePaths(List<String> imagePaths) {
        // The list is held, not copied, so later changes to it show after the next notify.
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    public void showAsGrid(RecyclerView recyclerView) {
        grid = true;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // -1 is MATCH_PARENT: pages fill the list, and grid cells fill their column width at 120
        // dp tall, which is 360 px at density 3.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, grid ? (int) (120 * context.getResources().getDisplayMetrics().density) : -1));
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        if (grid) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The position is read from the holder at tap time, so it stays right after items
            // move; it is NO_POSITION, -1, if the holder is no longer bound.
            view.setOnClickListener(v -> listener.onPositionChanged(holder.getBindingAdapterPosition()));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String path = imagePaths.get(position);
        Bitmap bitmap = null;
        // Absolute file paths come from the picker; relative ones are asset paths such as
        // bizhi0/1.png from the wallpaper tabs.
        try (InputStream in = path.startsWith("/") ? new FileInputStream(path) : context.getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException ignored) {
            // A missing picture shows nothing.
        }
        ((ImageView) holder.itemView).setImageBitmap(bitmap);
        holder.itemView.setAlpha(selected.contains(path) ? 0.4f : 1f);
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // showAsGrid sets grid before setAdapter, so grids get no scroll listener; a paging
        // adapter adds a listener each time it is attached.
        if (grid) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Assumes a LinearLayoutManager, as SlidingRecyclerView installs; with paging
                    // snap, the first visible item is the page in view.
                    listener.onPositionChanged(((LinearLayoutManager) view.getLayoutManager()).findFirstVisibleItemPosition());
                }
            }
        });
    }
}
