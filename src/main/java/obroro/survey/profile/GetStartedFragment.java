/*
 * Intro screen of the profile survey. Its single button moves forward by passing index to
 * interactionListener.onNext. It stores no profile answer.
 */
package obroro.survey.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selralin.myrewardapp.R;
import obroro.res.ViewIds;

public class GetStartedFragment extends SurveyQuestionFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // index is read here so that the click below reports this step's position.
            index = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.obroro_fragment_getstarted_profile,container,false);

        Button getStarted = fragmentView.findViewById(ViewIds.obroro_fragment_getstarted_nextbtn);
        getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is left entirely to the listener; this fragment does nothing else on
                // click.
                interactionListener.onNext(index);
            }
        });

        return fragmentView;
    }

}
