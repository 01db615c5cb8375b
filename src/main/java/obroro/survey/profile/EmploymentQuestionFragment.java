/*
 * Shows the current-employment question, with its text taken from the fifth entry of the
 * "questions_list" argument and its answer labels from a string-array resource. The answer button
 * opens AnswersListActivity with the labels and the stored choice. onActivityResult then writes
 * the returned position to currentEmploymentIndex on the profile returned by
 * ApiClient.getProfile(), relabels the button and enables Continue. Request code 50 ties the
 * launch to its result. Continue and Previous pass this screen's index to the interaction
 * listener.
 */
package obroro.survey.profile;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.adscendmedia.sdk.ui.AnswersListActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class EmploymentQuestionFragment extends SurveyQuestionFragment {

    public Button answerButton, continueButton;

    /**
     * Position of this screen's question text within the "questions_list" argument; 4 selects the
     * fifth entry.
     */
    public EmploymentQuestionFragment() {
        // Required empty public constructor
        questionListIndex = 4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            index = getArguments().getInt("index");
            String[] answersArray	=	getResources().getStringArray(StringIds.survey_profile_current_employment);
            answers = new ArrayList<>(Arrays.asList(answersArray));
            question = getArguments().getStringArrayList("questions_list")
                    .get(questionListIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view	= inflater.inflate(R.layout.obroro_fragment_current_employment, container, false);

        TextView questionNum	=  view.findViewById(ViewIds.obroro_fragment_current_employment_questionno);
        questionNum.setText(String.format(questionFormat, index-1));

        TextView questionNumTv  = view.findViewById(ViewIds.obroro_fragment_current_employment_question);
        questionNumTv.setText(question);

        continueButton	 = view.findViewById(ViewIds.obroro_fragment_current_employment_continuebtn);
        continueButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                interactionListener.onNext(index);
            }
        });

        Button previousButton	=	view.findViewById(ViewIds.obroro_fragment_current_employment_previousbtn);
        previousButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                interactionListener.onPrevious(index);
            }
        });

        answerButton	=	view.findViewById(ViewIds.obroro_fragment_current_employment_answerbtn);
        answerButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                Intent openBottomSheet	=	new Intent(getContext(), AnswersListActivity.class);
                ArrayList<String> arrayList	=	new ArrayList<>(answers);
                openBottomSheet.putStringArrayListExtra("data_source", arrayList);
                openBottomSheet.putExtra("question", question);
                // When no answer is stored this sends -1, the same value the check below treats as
                // unanswered.
                openBottomSheet.putExtra("selected_answer", ApiClient.getProfile().currentEmploymentIndex);

                // The result arrives in onActivityResult, matched by this request code 50.
                startActivityForResult(openBottomSheet, 50);
            }
        });

        // A stored answer relabels the button with its text. Otherwise Continue is disabled and
        // the label greyed until onActivityResult supplies a choice. With a stored answer,
        // Continue keeps the state it had after inflation.
        if(ApiClient.getProfile().currentEmploymentIndex != -1)
            answerButton.setText(answers.get(ApiClient.getProfile().currentEmploymentIndex));
        else{
            continueButton.setEnabled(false);
            answerButton.setTextColor(ContextCompat.getColor(getContext(), R.color.light_text_color));
        }
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 50 are handled, and a cancel leaves the profile, the label
        // and Continue as they were.
        if(requestCode == 50
            && resultCode == Activity.RESULT_OK) {

            // Update profile.
            int selectedAnswer =  data.getExtras().getInt("selected_answer");
            // The returned position indexes answers directly, so it must refer to the same list
            // that was sent at launch.
            answerButton.setText(answers.get(selectedAnswer));
            ApiClient.getProfile().currentEmploymentIndex = selectedAnswer;
            continueButton.setEnabled(true);
            answerButton.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            Log.d(tag, "user made a choice: " + selectedAnswer);

        } else if(requestCode == 50
        && resultCode == Activity.RESULT_CANCELED)
            Log.d(tag, "User did not choose anything");
    }
}
