/*
 * Shows the marital-status question as a radio group whose buttons are labelled in order from a
 * string-array resource, with the question text from the first entry of the "questions_list"
 * argument. A click stores the clicked button's position within the group as maritalAnswerIndex on
 * the profile returned by ApiClient.getProfile(). A stored value therefore maps back to the same
 * button and label only while the group's child order and the resource order stay aligned.
 * Continue is enabled once a stored index matches a child or a radio is clicked.
 */
package obroro.survey.profile;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class MaritalQuestionFragment extends SurveyQuestionFragment {

    public Button continueButton;

    public MaritalQuestionFragment() {
        // Required empty public constructor
        questionListIndex = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            index = getArguments().getInt("index");
            String[] answersArray	=	getResources().getStringArray(StringIds.survey_profile_marital_answers);
            answers = new ArrayList<>(Arrays.asList(answersArray));
            question = getArguments().getStringArrayList("questions_list")
                    .get(questionListIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view	=	inflater.inflate(R.layout.obroro_fragment_what_relationship, container, false);

        TextView questionNum	=  view.findViewById(ViewIds.obroro_fragment_what_relationship_questionno);
        questionNum.setText(String.format(questionFormat, index-1));

        continueButton	 =	view.findViewById(ViewIds.obroro_fragment_what_relationship_continuebtn);
        continueButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                interactionListener.onNext(index);
            }
        });

        Button previousButton	=	view.findViewById(ViewIds.obroro_fragment_what_relationship_previousbtn);
        previousButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                interactionListener.onPrevious(index);
            }
        });

        TextView questionNumTv  =  view.findViewById(ViewIds.obroro_fragment_what_relationship_question);
        questionNumTv.setText(question);


        final RadioGroup maritalGroup	=	view.findViewById(ViewIds.obroro_fragment_what_relationship_radiogroup);

        View.OnClickListener maritalListener = new View.OnClickListener() {
            @Override
            public void onClick(View radioView) {
                RadioButton radioButton	 = 	(RadioButton) radioView;
                if(radioButton.isChecked()) {
                    // The position among the group's children is stored, not the view id; for
                    // example, the third radio stores 2.
                    int radioIndex = maritalGroup.indexOfChild(radioButton);
                    ApiClient.getProfile().maritalAnswerIndex = radioIndex;
                }
                continueButton.setEnabled(true);
            }
        };

        // Continue is disabled first, so it ends enabled only if the loop finds the stored answer.
        continueButton.setEnabled(false);
        // Every child must be a RadioButton, and answers needs at least one entry per child, since
        // both are indexed by x. A stored index outside 0 to childCount-1 checks nothing, and
        // Continue stays disabled.
        for(int x=0; x< maritalGroup.getChildCount(); x++){
            RadioButton eachRadio = (RadioButton) maritalGroup.getChildAt(x);
            eachRadio.setText(answers.get(x));
            eachRadio.setOnClickListener(maritalListener);
            if(ApiClient.getProfile().maritalAnswerIndex == x) {
                eachRadio.setChecked(true);
                continueButton.setEnabled(true);
            }
        }

        return view;
    }
}
