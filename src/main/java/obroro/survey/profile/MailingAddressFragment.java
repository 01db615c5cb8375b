package obroro.survey.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selralin.myrewardapp.R;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

import com.google.android.material.textfield.TextInputEditText;

public class MailingAddressFragment extends SurveyQuestionFragment {

    /**
     * Reads only the page index here; with no arguments, index keeps its earlier value.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //=== check if the fragment is called with arguments ===
        if (getArguments() !=   null) {
            //=== retrieve the index of this fragment ===
            this.index = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.obroro_fragment_mailing_address, container, false);

        TextView details = (TextView) view.findViewById(ViewIds.obroro_fragment_mailing_address_questionno);
        // The shown number is one less than the index, so index 5 displays 4.
        details.setText(String.format(questionFormat, this.index - 1));

        final TextInputEditText address1Input = (TextInputEditText) view.findViewById(ViewIds.obroro_fragment_mailing_address_input_1);
        final TextInputEditText address2Input = (TextInputEditText) view.findViewById(ViewIds.obroro_fragment_mailing_address_input_2);
        final TextInputEditText cityInput = (TextInputEditText) view.findViewById(ViewIds.obroro_fragment_mailing_address_city);
        final TextInputEditText stateInput = (TextInputEditText) view.findViewById(ViewIds.obroro_fragment_mailing_address_state);
        final TextInputEditText zipInput = (TextInputEditText) view.findViewById(ViewIds.obroro_fragment_mailing_zip_state);

        final Button continueButton = (Button)view.findViewById(ViewIds.obroro_fragment_mailing_address_continuebtn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving before onNext lets the next step see the updated profile; the optional
                // second line is stored even when empty.
                ApiClient.getProfile().address1 = address1Input.getText().toString();
                ApiClient.getProfile().address2 = address2Input.getText().toString();
                ApiClient.getProfile().city = cityInput.getText().toString();
                ApiClient.getProfile().state = stateInput.getText().toString();
                ApiClient.getProfile().zip = zipInput.getText().toString();
                interactionListener.onNext(index);
            }
        });

        Button previousButton = (Button)view.findViewById(ViewIds.obroro_fragment_mailing_address_previousbtn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edits made on this page are not copied into the profile on this path.
                interactionListener.onPrevious(index);
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a field holding only spaces count as empty, so "   " in city
                // keeps continue disabled.
                if (address1Input.getText().toString().trim().length() > 0 && cityInput.getText().toString().trim().length() > 0
                        && stateInput.getText().toString().trim().length() > 0 && zipInput.getText().toString().trim().length() > 0) {
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setEnabled(false);
                }
            }
        };

        // The second address line gets no watcher because it never affects whether continue is
        // enabled.
        address1Input.addTextChangedListener(textWatcher);
        cityInput.addTextChangedListener(textWatcher);
        zipInput.addTextChangedListener(textWatcher);
        stateInput.addTextChangedListener(textWatcher);

        // The watchers are already attached, so each of these setText calls on a watched field
        // reruns the required-field check.
        address1Input.setText(ApiClient.getProfile().address1);
        address2Input.setText(ApiClient.getProfile().address2);
        cityInput.setText(ApiClient.getProfile().city);
        stateInput.setText(ApiClient.getProfile().state);
        zipInput.setText(ApiClient.getProfile().zip);

        // Sets the starting state from the restored values; a profile with address1, city and
        // state but an empty zip leaves continue disabled.
        if (address1Input.getText().toString().trim().length() > 0 && cityInput.getText().toString().trim().length() > 0
                 && stateInput.getText().toString().trim().length() > 0 && zipInput.getText().toString().trim().length() > 0) {
            continueButton.setEnabled(true);
        } else {
            continueButton.setEnabled(false);
        }

        return view;
    }
}
