/*
 * Shows the gender question with two radio buttons and stores "m" or "f" in the gender field of
 * the profile returned by ApiClient.getProfile(). A stored value is re-checked when the view is
 * built. Continue is enabled once any value is stored or either radio is clicked, and its click
 * calls onNext with this screen's index. This screen has no Previous button.
 */
package obroro.survey.profile;

import com.selralin.myrewardapp.R;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

public class GenderQuestionFragment extends SurveyQuestionFragment {

    public Button continueButton;

    public GenderQuestionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            index = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view	= inflater.inflate(R.layout.obroro_fragment_what_gender, container, false);

        TextView questionNum	=  view.findViewById(ViewIds.obroro_fragment_what_gender_questionno);
        // Shown number is index - 1, the same offset as the other question screens.
        questionNum.setText(String.format(questionFormat, index-1));

        continueButton	 = view.findViewById(ViewIds.obroro_fragment_what_gender_continuebtn);
        RadioButton maleButton	 = view.findViewById(ViewIds.obroro_fragment_what_gender_male);
        RadioButton femaleButton  = view.findViewById(ViewIds.obroro_fragment_what_gender_female);

        continueButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                interactionListener.onNext(index);
            }
        });

        // One listener serves both radios and tells them apart by view id. The isChecked test
        // leaves the stored value unchanged if a click leaves the button unchecked.
        View.OnClickListener radioListener = new View.OnClickListener(){
            @Override
            public void onClick(View radioView) {
                boolean isChecked = ((RadioButton) radioView).isChecked();

                if(radioView.getId() == ViewIds.obroro_fragment_what_gender_male && isChecked)
                    ApiClient.getProfile().gender = "m";

                else if (radioView.getId() == ViewIds.obroro_fragment_what_gender_female && isChecked)
                    ApiClient.getProfile().gender = "f";

                // This runs for either radio, so any click allows Continue.
                continueButton.setEnabled(true);
            }

        };

        // The setChecked calls below do not fire these click listeners, so restoring a stored
        // value writes nothing back to the profile.
        maleButton.setOnClickListener(radioListener);
        femaleButton.setOnClickListener(radioListener);

        // A null gender means unanswered. A non-null value other than "m" or "f" checks neither
        // radio but still enables Continue.
        if(ApiClient.getProfile().gender != null){
            if(ApiClient.getProfile().gender.equals("m"))
                maleButton.setChecked(true);
            else if(ApiClient.getProfile().gender.equals("f"))
                femaleButton.setChecked(true);
            continueButton.setEnabled(true);
        }
        else
            continueButton.setEnabled(false);

        return view;
    }
}
