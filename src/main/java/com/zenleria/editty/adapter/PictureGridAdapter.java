package com.zenleria.editty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleria.editty.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of the picker and the wallpaper tabs: three columns of small pictures; a tap
 * reports its position to the listener, and the selected paths are shown dimmed.
 */
public class PictureGridAdapter extends ImageAdapter {
    public final List<String> selected = new ArrayList<>();

    public PictureGridAdapter(Context context, OnPositionChangedListener onTap) {
        super(context, onTap);
        sampleSize = 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false)) {
        };
        holder.itemView.setOnClickListener(v -> listener.onPositionChanged(holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setAlpha(selected.contains(getImagePath(position)) ? 0.4f : 1f);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
    }
}
