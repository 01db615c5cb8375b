/*
 * Shows the residence question of the profile survey as a radio group and stores the chosen
 * position in the shared profile held by ApiClient. onCreate reads the index from the arguments,
 * loads the answer labels from a string array and picks the question text from the passed list.
 * onCreateView then labels each radio button and checks any earlier answer. Continue and previous
 * hand the index to the interactionListener, and continue is enabled only once an answer is chosen
 * or was already saved.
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

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

import java.util.ArrayList;
import java.util.Arrays;

public class ResidenceFragment extends SurveyQuestionFragment {

    public Button continueButton;

    public ResidenceFragment() {

        // Picks the fourth entry of the "questions_list" argument as this fragment's question
        // text.
        questionListIndex = 3;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.obroro_fragment_residence, container,
                false);

        TextView questionNo = rootView.findViewById(ViewIds.obroro_fragment_residence_questionno);
        // The shown number is one less than the index, so an index of 5 reads "Question 4 of 17".
        String formatted = String.format(questionFormat, index - 1);
        questionNo.setText(formatted);

        TextView questionText = rootView.findViewById(ViewIds.obroro_fragment_residence_question);
        questionText.setText(question);

        continueButton = rootView.findViewById(ViewIds.obroro_fragment_residence_continuebtn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue only reports the index; the answer has already been saved by the radio
                // listener.
                interactionListener.onNext(index);
            }
        });

        Button previousButton = rootView.findViewById(ViewIds.obroro_fragment_residence_previousbtn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onPrevious(index);
            }
        });

        RadioGroup radioGroup = rootView.findViewById(ViewIds.obroro_fragment_residence_radiogroup);

        View.OnClickListener radioClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioButton radioButton = (RadioButton)view;

                // The saved value is the button's position among the group's children, not a view
                // id, so the order of the buttons in the layout must match the order of the answer
                // array.
                if(radioButton.isChecked()) {
                    int childIndex = radioGroup.indexOfChild(radioButton);
                    ApiClient.getProfile().residenceIndex = childIndex;
                }

                // Any tap on an answer enables continue, whatever it replaced.
                continueButton.setEnabled(true);
            }
        };

        // Disabled until an answer exists, so continue cannot move on without one.
        continueButton.setEnabled(false);

        for(int i = 0; i < radioGroup.getChildCount(); i++) {

            RadioButton currentButton = (RadioButton)radioGroup.getChildAt(i);

            // Labels come from the answers list by child position, so the list needs at least as
            // many entries as the group has buttons.
            currentButton.setText(answers.get(i));
            currentButton.setOnClickListener(radioClickListener);

            // Restores an earlier choice when the user comes back to this question, and enables
            // continue for it.
            if(ApiClient.getProfile().residenceIndex == i){ //Saved answer exists
                currentButton.setChecked(true);
                continueButton.setEnabled(true);
            }
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // answers and question are set only when arguments exist. onCreateView relies on both,
        // so this fragment needs arguments.
        if(args != null){
            index = args.getInt("index");

            String[] questionsLoad = getResources().getStringArray(StringIds.survey_profile_residence);
            answers = new ArrayList<>(Arrays.asList(questionsLoad));

            ArrayList<String> passedQuestions = args.getStringArrayList("questions_list");
            // questionListIndex is set in the constructor, so this reads entry 3 of the passed
            // list, and that list needs at least four entries.
            question = passedQuestions.get(questionListIndex);
        }
    }
}
