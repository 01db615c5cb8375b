/*
 * Asks the ethnic background question as a single choice made on a separate list screen. onCreate
 * loads the answer labels and the question text, and onCreateView shows them with the current
 * answer. The answer button starts AnswersListActivity for a result. onActivityResult stores the
 * picked position in the profile's ethnicIndex and updates the button. An ethnicIndex of -1 means
 * unanswered, and in that case continue stays disabled until a choice comes back.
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

public class EthnicBackgroundFragment extends SurveyQuestionFragment {
    public Button answerButton;
    public Button continueButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            index = getArguments().getInt("index");
            String[] raw = getResources().getStringArray(StringIds.survey_profile_ethnic_answers);
            answers = new ArrayList<String>(Arrays.asList(raw));
            // questionListIndex is set in the constructor, which runs before onCreate, so this
            // reads entry 9 of the "questions_list" argument. That list needs at least ten
            // entries.
            question = getArguments().getStringArrayList("questions_list").get(questionListIndex);
        }
    }

    /**
     * Fixes which entry of the shared question list this fragment shows.
     */
    public EthnicBackgroundFragment() {
        questionListIndex = 9;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.obroro_fragment_ethnic_background,container,false);

        TextView question_no = fragmentView.findViewById(ViewIds.obroro_fragment_ethnic_background_questionno);
        // Shows index minus one through questionFormat, e.g. index 11 displays 10.
        question_no.setText(String.format(questionFormat, index-1));

        TextView question_tv = fragmentView.findViewById(ViewIds.obroro_fragment_ethnic_background_question);
        question_tv.setText(question);

        continueButton = fragmentView.findViewById(ViewIds.obroro_fragment_ethnic_background_continuebtn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onNext(index);
            }
        });


        Button previousButton = fragmentView.findViewById(ViewIds.obroro_fragment_ethnic_background_previousbtn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onPrevious(index);
            }
        });

        answerButton = fragmentView.findViewById(ViewIds.obroro_fragment_ethnic_background_answerbtn);
        answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), AnswersListActivity.class);
                // A new ArrayList is passed, so the extra holds its own copy of the labels.
                intent.putStringArrayListExtra("data_source",new ArrayList<String>(answers));
                intent.putExtra("question",question);
                // The saved ethnicIndex is sent as the current selection; it is -1 when nothing
                // has been chosen yet.
                intent.putExtra("selected_answer",ApiClient.getProfile().ethnicIndex);
                // Request code 50 is the value onActivityResult matches to route the reply back
                // here.
                startActivityForResult(intent,50);
            }
        });

        //If it's been used before, set the text
        if(ApiClient.getProfile().ethnicIndex != -1) {
            //Get the text value
            answerButton.setText(answers.get(ApiClient.getProfile().ethnicIndex));
        } else {
            // With no saved answer, continue is switched off and the answer button uses the light
            // hint colour. With a saved answer, continue keeps its layout state.
            continueButton.setEnabled(false);
            answerButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_text_color));
        }

        return fragmentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only replies to request 50 are handled; any other request code is ignored.
        if (requestCode == 50) {
            if(resultCode == Activity.RESULT_OK){
                // The returned value is used directly as an index into answers, so it must fall
                // within that list.
                int result = data.getExtras().getInt("selected_answer");
                answerButton.setText(answers.get(result));
                // The stored index is what onCreateView reads, so the label reappears when this
                // step is shown again.
                ApiClient.getProfile().ethnicIndex = result;
                continueButton.setEnabled(true);
                // Black text marks a real answer, replacing the light hint colour used while
                // nothing was chosen.
                answerButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black));
                Log.d(tag, "user made a choice: "+result);
            }
            // A cancelled pick leaves ethnicIndex and the button text as they were.
            if (resultCode == Activity.RESULT_CANCELED) {
                //Active elements are not checked. Continue button is unaffected
                Log.d(tag, "User did not choose anything");
            }
        }
    }
}
