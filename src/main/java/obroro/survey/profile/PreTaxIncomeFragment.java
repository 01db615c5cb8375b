package obroro.survey.profile;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

import com.adscendmedia.sdk.ui.AnswersListActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Asks for pre-tax income. The answer is stored in the profile as a position in the answer list.
 */
public class PreTaxIncomeFragment extends SurveyQuestionFragment {

    public Button answerButton;
    public Button continueButton;

    public PreTaxIncomeFragment() {
        super();

        // Position of this fragment's question text in the "questions_list" array read in onCreate().
        questionListIndex = 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            this.index = bundle.getInt("index");
            String[] answers = getResources().getStringArray(
                    StringIds.survey_profile_pretax_income);
            // `answers` holds the answer choices, and preTaxIndex is a position in this list.
            this.answers = new ArrayList<String>(Arrays.asList(answers));

            //=== get the question from the bundle ===
            this.question = getArguments().getStringArrayList("questions_list").get(this.questionListIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obroro_fragment_pretax_income, container, false);

        TextView details = view.findViewById(ViewIds.obroro_fragment_pretax_income_questionno);
        // The label shows the index minus one. For example, index 4 shows 3.
        details.setText(String.format(questionFormat, this.index - 1));

        //=== prompt the user with the question ===
        TextView q = view.findViewById(ViewIds.obroro_fragment_pretax_income_question);
        q.setText(this.question);

        this.continueButton = view.findViewById(ViewIds.obroro_fragment_pretax_income_continuebtn);
        this.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactionListener.onNext(index);
            }
        });

        Button previousButton = view.findViewById(ViewIds.obroro_fragment_pretax_income_previousbtn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactionListener.onPrevious(index);
            }
        });

        this.answerButton = view.findViewById(ViewIds.obroro_fragment_pretax_income_answerbtn);
        this.answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(requireContext(), AnswersListActivity.class);
                //=== pass the list of answers in ===
                i.putStringArrayListExtra("data_source", new ArrayList<String>(answers));
                //=== pass the question to be displayed on the list activity ===
                i.putExtra("question", question);
                //=== if the user made a choice for this question show it ===
                i.putExtra("selected_answer", ApiClient.getProfile().preTaxIndex);

                // Request code 50 must match the check in onActivityResult.
                startActivityForResult(i, 50);
            }
        });

        /**
         * At this point the user may have an answer already so we need to
         * override the default answer button text to show the user's response
         */
        if (ApiClient.getProfile().preTaxIndex != -1) {
            // -1 means no answer. Any other stored value must be a valid position in `answers`,
            // or get() throws.
            this.answerButton.setText(this.answers.get(ApiClient.getProfile().preTaxIndex));
        }
        else {
            // Continue is disabled only while there is no answer. Otherwise it keeps the state set
            // by the layout.
            this.continueButton.setEnabled(false);
            this.answerButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_text_color));
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            // getInt returns 0 when the extra is absent, which selects the first answer.
            int answerIndex = extras.getInt("selected_answer");
            //=== update the answer button to show the user's choice ===
            this.answerButton.setText(this.answers.get(answerIndex));
            //=== at this point we have an answer recorded ===
            ApiClient.getProfile().preTaxIndex = answerIndex;

            // Any confirmed choice is enough to continue.
            this.continueButton.setEnabled(true);
            //=== show to the user that she has an answer ===
            this.answerButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black));

            // Only a confirmed choice (RESULT_OK) updates the profile. A cancel leaves the earlier
            // answer in place.
            Log.d(this.tag, "user made a choice: " + answerIndex);
        }
        else if (requestCode == 50 && resultCode == Activity.RESULT_CANCELED) {
            Log.d(tag, "User did not choose anything");
        }
    }
}
