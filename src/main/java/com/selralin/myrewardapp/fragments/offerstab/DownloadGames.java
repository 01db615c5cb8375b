/*
 * Builds the games page of the Offers tab from its layout. It wires its two buttons to click
 * listeners, and each listener is given this fragment.
 */
package com.selralin.myrewardapp.fragments.offerstab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selralin.myrewardapp.R;

/**
 * "Download & Play Games" page of the Offers tab: the ayeT offer wall and the VeldaVex offer wall.
 */
public class DownloadGames extends Fragment {

    /**
     * newInstance sets no arguments Bundle, so the page keeps no state of its own.
     */
    public static DownloadGames newInstance() {
        return new DownloadGames();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.downloadgames, container, false);
        // New listeners are made each time the view is inflated, so a recreated view is bound to
        // this fragment again.
        view.findViewById(R.id.ayetgames).setOnClickListener(new DownloadGamesAyetClickListener(this));
        view.findViewById(R.id.veldavexgames).setOnClickListener(new DownloadGamesVeldaVexClickListener(this));
        return view;
    }
}
