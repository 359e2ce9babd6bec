/*
 * Lists the asset folder for this tab, builds asset-relative paths from it, and shows them in a
 * grid ImageAdapter. The fragment's whole view is the RecyclerView itself.
 */
package com.zenleria.editty.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenleria.editty.activty.ImgDetailActivity;
import com.zenleria.editty.adapter.ImageAdapter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A wallpaper tab: the pictures in assets/bizhi + argument "type"; a tap opens the viewer there.
 */
public class ImageListFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Argument type 0 gives the folder bizhi0; requireArguments throws if the fragment was
        // created without arguments.
        String folder = "bizhi" + requireArguments().getInt("type");
        ArrayList<String> paths = new ArrayList<>();
        try {
            // AssetManager.list gives bare names, so the folder is prefixed: 1.png becomes
            // bizhi0/1.png, a relative path that ImageAdapter opens as an asset.
            for (String name : requireContext().getAssets().list(folder)) {
                paths.add(folder + "/" + name);
            }
        } catch (IOException ignored) {
            // The tab stays empty.
        }
        // The lambda captures the same list the adapter shows, so the tapped position indexes the
        // list passed to the viewer.
        ImageAdapter adapter = new ImageAdapter(requireContext(), position -> ImgDetailActivity.start(requireContext(), position, paths));
        adapter.setImagePaths(paths);
        RecyclerView recyclerView = new RecyclerView(requireContext());
        adapter.showAsGrid(recyclerView);
        return recyclerView;
    }
}
