package obroro.survey.profile;

import com.selralin.myrewardapp.R;
import obroro.res.ViewIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * Intro screen with only a Next button. It has no previous button, no question number and nothing
 * saved to the profile.
 */
public class ProfileCreateFragment extends SurveyQuestionFragment {

    public ProfileCreateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // index stays at its inherited default when no arguments are given. That
            // default value is then what onNext receives.
            index = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view	=	inflater.inflate(R.layout.obroro_fragment_create_profile	, container, false);

        Button nextButton	 =	view.findViewById(ViewIds.obroro_fragment_create_profile_nextbtn);
        nextButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                // Hands navigation to the listener, passing this screen's index so the host can
                // move on.
                interactionListener.onNext(index);
            }
        });
        return view;
    }


}
