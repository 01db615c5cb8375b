/*
 * Collects the user's first and last name. Continue copies both fields into the profile's
 * firstname and lastname before moving on. One shared watcher keeps continue enabled only while
 * both trimmed fields are non-empty. The watcher is attached before the saved names are put back,
 * so restoring them runs that validation.
 */
package obroro.survey.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import com.selralin.myrewardapp.R;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

public class NameFragment extends SurveyQuestionFragment {
    public Button continueButton;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            index = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.obroro_fragment_your_name,container,false);

        TextView question_no = fragmentView.findViewById(ViewIds.obroro_fragment_your_name_questionno);
        question_no.setText(String.format(questionFormat, index-1));

        final TextInputEditText firstName = fragmentView.findViewById(ViewIds.obroro_fragment_your_name_first);
        final TextInputEditText lastName = fragmentView.findViewById(ViewIds.obroro_fragment_your_name_last);


        continueButton = fragmentView.findViewById(ViewIds.obroro_fragment_your_name_continuebtn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The names are saved untrimmed even though validation trims, so " Ann " is stored
                // with its spaces.
                ApiClient.getProfile().firstname = firstName.getText().toString();
                ApiClient.getProfile().lastname = lastName.getText().toString();
                interactionListener.onNext(index);
            }
        });

        Button previousButton = fragmentView.findViewById(ViewIds.obroro_fragment_your_name_previousbtn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onPrevious(index);
            }
        });

        //reusable text watcher for both form fields to check validity of inputs
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            // Both fields are checked on every edit to either. For example, "Ann" with a last name
            // of only spaces leaves continue off.
            @Override
            public void afterTextChanged(Editable editable) {
                //Validation is important
                if ( firstName.getText().toString().trim().length() > 0
                        && lastName.getText().toString().trim().length() > 0
                ) {
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setEnabled(false);
                }
            }
        };

        // This first check only sees the layout's initial text, before any saved names are set.
        if( ( firstName.getText().toString().trim().length() > 0
                && lastName.getText().toString().trim().length() > 0) ) {
            continueButton.setEnabled(true);
        } else {
            continueButton.setEnabled(false);
        }

        // The watcher goes on both fields before the setText calls below, so each restore re-runs
        // the check.
        firstName.addTextChangedListener(tw);
        lastName.addTextChangedListener(tw);

        // Setting firstName fires the watcher while lastName may still be empty, so continue is
        // off until the next line sets lastName and the check runs again.
        firstName.setText(ApiClient.getProfile().firstname);
        lastName.setText(ApiClient.getProfile().lastname);

        return fragmentView;
    }

}
