package obroro.survey.profile;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.StringResources;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

import com.adscendmedia.sdk.ui.AnswersListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * This fragment asks the user about children and,
 * unless the last answer is picked, for a child's birth date
 */
public class ChildrenQuestionFragment extends SurveyQuestionFragment {
    public Button answerButton;
    public TextView dobView;
    public TextView dobButton;
    public View dobUnderline;
    public Button continueButton;

    /**
     * Starts at the current date. It seeds the date picker and keeps the last date set, whether
     * restored from the profile or picked.
     */
    public Calendar calendar = Calendar.getInstance();

    /**
     * The picker gives a 0-based month, the same as Calendar.MONTH, so updateDob takes it
     * unchanged.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year,
                              int monthOfYear, int dayOfMonth) { updateDob(year, monthOfYear, dayOfMonth); }
    };

    public ChildrenQuestionFragment() {
        super();

        // Position of this fragment's question text in the "questions_list" array read in onCreate().
        questionListIndex = 8;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //=== check if the fragment is called with arguments ===
        Bundle bundle = getArguments();
        if (bundle != null) {
            //=== retrieve the index of this fragment ===
            this.index = bundle.getInt("index");

            // `answers` holds the answer choices. A stored answer index is a
            // position in this list, and its last position is the choice that hides the birth
            // date.
            String[] answers = getResources().getStringArray(StringIds.survey_profile_children_answers);
            this.answers = new ArrayList<String>(Arrays.asList(answers));
            //=== get the question from the bundle ===
            this.question = getArguments().getStringArrayList("questions_list").get(this.questionListIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obroro_fragment_how_children, container, false);

        TextView details = view.findViewById(ViewIds.obroro_fragment_how_children_questionno);
        // The label shows the index minus one. For example, index 3 shows 2.
        details.setText(String.format(questionFormat, this.index - 1));

        //=== prompt the user with the question ===
        TextView q = view.findViewById(ViewIds.obroro_fragment_how_children_question);
        q.setText(this.question);

        this.dobView = view.findViewById(ViewIds.obroro_fragment_how_children_dob);
        this.dobButton = (Button)view.findViewById(ViewIds.obroro_fragment_how_children_dob_btn);
        this.dobUnderline = view.findViewById(ViewIds.obroro_fragment_how_children_dob_underline);

        this.continueButton = view.findViewById(ViewIds.obroro_fragment_how_children_continuebtn);
        this.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both navigation buttons pass this fragment's index so the listener knows which
                // step to move from.
                interactionListener.onNext(index);
            }
        });

        Button previousButton = view.findViewById(ViewIds.obroro_fragment_how_children_previousbtn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interactionListener.onPrevious(index);
            }
        });

        this.answerButton = view.findViewById(ViewIds.obroro_fragment_how_children_answerbtn);
        this.answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(requireContext(), AnswersListActivity.class);
                //=== pass the list of answers in ===
                i.putStringArrayListExtra("data_source", new ArrayList<String>(answers));
                //=== pass the question to be displayed on the list activity ===
                i.putExtra("question", question);
                //=== if the user made a choice for this question show it ===
                i.putExtra("selected_answer", ApiClient.getProfile().childrenAnswerIndex);

                // Request code 50 must match the check in onActivityResult, or the chosen answer
                // is never applied.
                startActivityForResult(i, 50);
            }
        });

        this.dobButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the calendar's date, which is today unless a birth date was
                // restored or picked earlier.
                new DatePickerDialog(getActivity(), R.style.ADDialogTheme, dateSetListener,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        /**
         * At this point the user may have an answer already so we need to
         * override the default answer button text to show the user's response
         * and update the continue button
         */
        if (ApiClient.getProfile().childrenAnswerIndex != -1) {
            // -1 means no answer yet. Any other stored value must be a valid position in
            // `answers`, or get() throws.
            this.answerButton.setText(this.answers.get(ApiClient.getProfile().childrenAnswerIndex));

            //=== if the user picked the last answer then we don't show the dob ===
            if (ApiClient.getProfile().childrenAnswerIndex == this.answers.size() - 1) {
                // The birth date row is hidden for the last answer. With five answers that is
                // index 4.
                this.dobButton.setVisibility(View.GONE);
                this.dobView.setVisibility(View.GONE);
                this.dobUnderline.setVisibility(View.GONE);
            }
            else {
                this.dobButton.setVisibility(View.VISIBLE);
                this.dobView.setVisibility(View.VISIBLE);
                this.dobUnderline.setVisibility(View.VISIBLE);
            }
        }
        else {
            //=== if the user haven't answer then disable the continue button ===
            this.continueButton.setEnabled(false);
            // Grey text marks the answer and date as not yet given.
            this.answerButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_text_color));
            this.dobButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_text_color));
        }

        // This block runs after the answer block, so its continue-button state overrides the one
        // set above.
        if (ApiClient.getProfile().childDob != null) {
            this.continueButton.setEnabled(true);

            //=== restore the stored birth date of the child ===
            Date date = ApiClient.getProfile().childDob;

            // Reading the fields back lets updateDob redraw the stored date in the same format as
            // a picked one.
            this.calendar.setTime(date);
            int year = this.calendar.get(Calendar.YEAR);
            int month = this.calendar.get(Calendar.MONTH);
            int day = this.calendar.get(Calendar.DAY_OF_MONTH);

            this.updateDob(year, month, day);
        }
        else {
            // With no birth date, continue stays off unless the last answer was picked, which
            // needs no birth date.
            this.continueButton.setEnabled(false);
            this.dobButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_text_color));

            //=== if the user picked the last answer, which asks no birth date ===
            if(ApiClient.getProfile().childrenAnswerIndex == this.answers.size() - 1) {
                this.continueButton.setEnabled(true);
            }
        }

        return view;
    }

    /**
     * Writes the date into the calendar and the profile, shows it as MM/dd/yy, and enables
     * continue. The month is 0-based, so (2015, 2, 7) shows "03/07/15".
     */
    public final void updateDob(int year, int month, int day) {
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // Only the date fields change. The time of day stays whatever the calendar already held,
        // and the stored Date carries it.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        this.dobButton.setText(sdf.format(calendar.getTime()));

        ApiClient.getProfile().childDob = calendar.getTime();
        this.continueButton.setEnabled(true);

        this.dobButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 and 0 are the values of Activity.RESULT_OK and RESULT_CANCELED.
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            // getInt returns 0 when the extra is absent, which selects the first answer.
            int answerIndex = extras.getInt("selected_answer");
            //=== update the answer button to show the user's choice ===
            this.answerButton.setText(this.answers.get(answerIndex));
            //=== at this point we have an answer recorded ===
            ApiClient.getProfile().childrenAnswerIndex = answerIndex;
            //=== show to the user that she has an answer ===
            this.answerButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.black));

            // A new answer clears any earlier birth date, so the user must pick it again unless
            // the last answer was chosen.
            ApiClient.getProfile().childDob = null;
            this.dobButton.setText(getResources().getString(StringResources.date_completed));
            //=== reset the dob button ===
            this.dobButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_text_color));

            //=== show the birth date unless the last answer was picked ===
            if (answerIndex == this.answers.size() - 1) {
                // The last answer needs no birth date, so the user can continue at once.
                this.continueButton.setEnabled(true);

                this.dobButton.setVisibility(View.GONE);
                this.dobView.setVisibility(View.GONE);
                this.dobUnderline.setVisibility(View.GONE);
            }
            else {
                this.continueButton.setEnabled(false);
                this.dobButton.setVisibility(View.VISIBLE);
                this.dobView.setVisibility(View.VISIBLE);
                this.dobUnderline.setVisibility(View.VISIBLE);
            }

            Log.d(this.tag, "user made a choice: " + answerIndex);
        }
        else if (requestCode == 50 && resultCode == Activity.RESULT_CANCELED) {
            Log.d(tag, "User did not choose anything");
        }
    }
}
