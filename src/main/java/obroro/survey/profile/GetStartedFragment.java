/*
 * Shows the opening screen of the profile survey. Its single button passes index, read from b's
 * bundle, to interactionListener to move on.
 */
package obroro.survey.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import obroro.res.LayoutRes;
import obroro.res.ViewIds;

public class GetStartedFragment extends SurveyQuestionFragment {

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);
        if(g_3 != null) {
            // When g_3 is null, index keeps its earlier value, and that is the value the button
            // passes.
            index = g_3.getInt("index");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(LayoutRes.obroro_fragment_getstarted_profile,container,false);

        Button getStarted = (Button) fragmentView.findViewById(ViewIds.obroro_fragment_getstarted_nextbtn);
        getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactionListener.onNextQuestion(index);
            }
        });

        return fragmentView;
    }

}
