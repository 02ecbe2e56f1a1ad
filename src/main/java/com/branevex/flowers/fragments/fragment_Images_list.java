/*
 * Shows the picture names passed in the "Images" argument as a grid through MainRecyclerAdapter,
 * with 2 columns in portrait and 3 otherwise. The layout's root view must itself be a
 * RecyclerView, because it is cast to one.
 */
package com.branevex.flowers.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.branevex.flowers.Adapters.MainRecyclerAdapter;
import com.branevex.flowers.R;

import java.util.ArrayList;

public class fragment_Images_list extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.fragment_category_list, container, false);
        // The arguments must carry "Images". The list is stored before setupRecyclerView runs,
        // because that method hands it to the adapter.
        data = getArguments().getStringArrayList("Images");
        setupRecyclerView(rv);
        return rv;
    }

    ArrayList<String> data;

    private void setupRecyclerView(RecyclerView recyclerView) {
        // The orientation is read each time the view is created, so a rotation that rebuilds the
        // view also changes the column count.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        else
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(new MainRecyclerAdapter(getActivity(), data));
    }
}
