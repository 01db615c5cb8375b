/*
 * Collects the user's email address for the profile survey. The address is stored in the shared
 * profile from ApiClient.getProfile(), and navigation is handed to interactionListener. onCreate
 * reads the step position, and onCreateView builds the form and wires the continue and back
 * buttons. A watcher keeps continue enabled only while the field holds a well-formed address. The
 * saved email is then put back into the field, which runs that watcher.
 */
package obroro.survey.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import com.selralin.myrewardapp.R;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

public class EmailFragment extends SurveyQuestionFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            // Without an "index" argument, index is left as it was.
            index = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.obroro_fragment_your_email,container,false);
        TextView question_no = fragmentView.findViewById(ViewIds.obroro_fragment_your_email_questionno);
        // The label shows index minus one through questionFormat, so a fragment at index 3
        // displays 2.
        question_no.setText(String.format(questionFormat, index-1));

        final TextInputEditText emailInput = fragmentView.findViewById(ViewIds.obroro_fragment_your_email_input);
        final Button continueButton = fragmentView.findViewById(ViewIds.obroro_fragment_your_email_continuebtn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address is trimmed before saving, which matches the trimmed text the watcher
                // validated.
                ApiClient.getProfile().email = emailInput.getText().toString().trim();
                //Hide the keyboard just incase
                InputMethodManager mgr = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mgr.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                interactionListener.onNext(index);
            }
        });

        Button previousButton = fragmentView.findViewById(ViewIds.obroro_fragment_your_email_previousbtn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onPrevious(index);
            }
        });


        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                //Validation is important
                if ( (emailInput.getText().toString().trim().length() > 0
                    &&  Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString().trim()).matches()) ) {
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setEnabled(false);
                }
            }
        });

        //Restoring the saved email runs the watcher, which sets the continue button state
        emailInput.setText(ApiClient.getProfile().email);

        return fragmentView;
    }

}
