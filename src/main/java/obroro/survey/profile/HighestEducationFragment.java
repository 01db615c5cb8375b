/*
 * Asks for the user's highest education as a single choice picked on a separate list screen.
 * onCreate loads the answer labels and the question text, and onCreateView shows them with any
 * saved answer. The answer button starts AnswersListActivity for a result. onActivityResult writes
 * the returned position into the profile's highestEducationIndex and updates the button. A value
 * of -1 means unanswered and keeps continue disabled until a pick returns.
 */
package obroro.survey.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.adscendmedia.sdk.ui.AnswersListActivity;

import java.util.ArrayList;
import java.util.Arrays;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

public class HighestEducationFragment extends SurveyQuestionFragment {
    public Button answerButton;
    public Button continueButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            index = getArguments().getInt("index");
            String[] raw = getResources().getStringArray(StringIds.survey_profile_highest_education);
            answers = new ArrayList<String>(Arrays.asList(raw));
            // questionListIndex was set by the constructor before onCreate runs, so this reads
            // entry 1 of "questions_list". That list needs at least two entries.
            question = getArguments().getStringArrayList("questions_list").get(questionListIndex);
        }
    }

    /**
     * Chooses which entry of the shared question list this fragment displays.
     */
    public HighestEducationFragment() {
        questionListIndex = 1;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.obroro_fragment_highest_education,container,false);

        TextView question_no = fragmentView.findViewById(ViewIds.obroro_fragment_highest_education_questionno);
        // Displays index minus one via questionFormat, e.g. index 4 shows 3.
        question_no.setText(String.format(questionFormat, index-1));

        TextView question_tv = fragmentView.findViewById(ViewIds.obroro_fragment_highest_education_question);
        question_tv.setText(question);

        continueButton = fragmentView.findViewById(ViewIds.obroro_fragment_highest_education_continuebtn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onNext(index);
            }
        });


        Button previousButton = fragmentView.findViewById(ViewIds.obroro_fragment_highest_education_previousbtn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onPrevious(index);
            }
        });

        answerButton = fragmentView.findViewById(ViewIds.obroro_fragment_highest_education_answerbtn);
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), AnswersListActivity.class);
                // The labels are passed as a fresh ArrayList copy under "data_source".
                intent.putStringArrayListExtra("data_source",new ArrayList<String>(answers));
                intent.putExtra("question",question);
                // The saved highestEducationIndex is sent as the current selection; it is -1 when
                // nothing has been chosen.
                intent.putExtra("selected_answer",ApiClient.getProfile().highestEducationIndex);
                // Request code 50 ties the reply to the check in onActivityResult.
                startActivityForResult(intent,50);
            }
        });

        //If it's been used before, set the text
        if(ApiClient.getProfile().highestEducationIndex != -1) {
            //Get the text value
            answerButton.setText(answers.get(ApiClient.getProfile().highestEducationIndex));
        } else {
            // When unanswered, continue is disabled and the answer button shows the light hint
            // colour. When answered, continue keeps its layout state.
            continueButton.setEnabled(false);
            answerButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_text_color));
        }

        return fragmentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Replies with any other request code are ignored.
        if (requestCode == 50) {
            if(resultCode == Activity.RESULT_OK){
                // The returned value indexes answers directly and must be within range.
                int result = data.getExtras().getInt("selected_answer");
                answerButton.setText(answers.get(result));
                // Saving to the profile lets onCreateView show this label again when the step is
                // revisited.
                ApiClient.getProfile().highestEducationIndex = result;
                continueButton.setEnabled(true);
                // Black text replaces the hint colour once a real answer is set.
                answerButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black));
                Log.d(tag, "user made a choice: "+result);
            }
            // Cancelling changes neither the profile value nor the button.
            if (resultCode == Activity.RESULT_CANCELED) {
                //Active elements are not checked. Continue button is unaffected
                Log.d(tag, "User did not choose anything");
            }
        }
    }
}
