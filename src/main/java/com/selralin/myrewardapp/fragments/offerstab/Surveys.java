/*
 * Builds the surveys page of the Offers tab from its layout and wires its two buttons to click
 * listeners. Both listeners are given this fragment, and the second is also given the ad
 * controller.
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

import seldara.api.AdController;

/**
 * "Answer Surveys" page of the Offers tab: the ayeT surveys wall and the Seldara wall.
 */
public class Surveys extends Fragment {

    /**
     * newInstance sets no arguments Bundle, so the page keeps no state of its own.
     */
    public static Surveys newInstance() {
        return new Surveys();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.surveys, container, false);
        view.findViewById(R.id.ayetsurveyswall).setOnClickListener(new SurveysAyetClickListener(this));
        // AdController.get() is called each time the view is inflated, and its result is passed to
        // the listener then.
        view.findViewById(R.id.seldarasurveys).setOnClickListener(new SurveysSeldaRaClickListener(this, AdController.get()));
        return view;
    }
}
