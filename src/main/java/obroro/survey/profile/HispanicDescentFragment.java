/*
 * Asks whether the user is of Hispanic descent, as a single choice in a RadioGroup. onCreate loads
 * the answer labels and picks entry 6 of "questions_list". onCreateView labels each radio button
 * from answers by position and restores the saved choice. Each new tap stores the button's
 * position in the group as the profile's hispanicIndex. Continue stays disabled until some button
 * is checked.
 */
package obroro.survey.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

public class HispanicDescentFragment extends SurveyQuestionFragment {
    public Button continueButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            index = getArguments().getInt("index");
            String[] raw = getResources().getStringArray(StringIds.survey_profile_hispanic_answers);
            answers = new ArrayList<String>(Arrays.asList(raw));
            // This relies on questionListIndex from the constructor, so the argument list needs at
            // least seven entries.
            question = getArguments().getStringArrayList("questions_list").get(questionListIndex);
        }
    }

    /**
     * Selects which shared question entry onCreate reads.
     */
    public HispanicDescentFragment() {
        questionListIndex = 6;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.obroro_fragment_hispanic_descent,container,false);

        TextView question_no = fragmentView.findViewById(ViewIds.obroro_fragment_hispanic_descent_questionno);
        question_no.setText(String.format(questionFormat, index-1));

        TextView question_tv = fragmentView.findViewById(ViewIds.obroro_fragment_hispanic_descent_question);
        question_tv.setText(question);


        continueButton = fragmentView.findViewById(ViewIds.obroro_fragment_hispanic_descent_continuebtn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onNext(index);
            }
        });


        Button previousButton = fragmentView.findViewById(ViewIds.obroro_fragment_hispanic_descent_previousbtn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onPrevious(index);
            }
        });

        final RadioGroup radioGroup = fragmentView.findViewById(ViewIds.obroro_fragment_hispanic_descent_radiogroup);

        View.OnClickListener onChecked = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioButton rb = (RadioButton)view;
                if(rb.isChecked()) {

                    // The child position is the answer position. Tapping the third button stores
                    // 2, the same index used to label that button from answers.
                    ApiClient.getProfile().hispanicIndex = radioGroup.indexOfChild(rb);
                    // Once a choice is stored, continue is enabled and is never switched off again
                    // here.
                    continueButton.setEnabled(true);
                }
            }
        };

        //Default state should be that this button is disabled
        continueButton.setEnabled(false);

        //Iterate over all the radio buttons and initialize them
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            // The group must not have more children than answers has labels.
            rb.setText(answers.get(i));
            rb.setOnClickListener(onChecked);

            // A hispanicIndex of -1, or any value outside the group, matches no button. Then
            // nothing is checked and continue stays disabled from before the loop.
            if(ApiClient.getProfile().hispanicIndex == i) {
                rb.setChecked(true);
                continueButton.setEnabled(true);
            }
        }

        return fragmentView;
    }
}
