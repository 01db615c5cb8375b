package obroro.survey.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import obroro.res.LayoutRes;
import obroro.res.ViewIds;
import obroro.sdk.net.ObroroClient;

import com.google.android.material.textfield.TextInputEditText;

public class MailingAddressFragment extends SurveyQuestionFragment {

    /**
     * Reads this question's position from the "index" entry of the g_3 bundle; when g_3 is null,
     * index keeps its earlier value, which the question number and both navigation callbacks then
     * use.
     */
    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        //=== check if the fragment is called with arguments ===
        if (this.g_3 !=   null) {
            //=== retrieve the index of this fragment ===
            this.index = this.g_3.getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
        View view = i.inflate(LayoutRes.obroro_fragment_mailing_address, c, false);

        TextView details = (TextView) view.findViewById(ViewIds.obroro_fragment_mailing_address_questionno);
        // The shown number is one less than the index, so a fragment created with index 7 displays
        // 6 through questionFormat.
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
                // Text is stored untrimmed, so an entry of " 12 Main St " keeps its spaces;
                // trimming only affects the enable check.
                ObroroClient.getProfile().address1 = address1Input.getText().toString();
                ObroroClient.getProfile().address2 = address2Input.getText().toString();
                ObroroClient.getProfile().city = cityInput.getText().toString();
                ObroroClient.getProfile().state = stateInput.getText().toString();
                ObroroClient.getProfile().zip = zipInput.getText().toString();
                interactionListener.onNext(index);
            }
        });

        Button previousButton = (Button)view.findViewById(ViewIds.obroro_fragment_mailing_address_previousbtn);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back saves nothing, so edits made since the fields were prefilled are not
                // written to the profile on this path.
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
                // Each edit rechecks all four required fields, not just the one that changed; a
                // city of only spaces trims to length 0 and keeps the button disabled.
                if (address1Input.getText().toString().trim().length() > 0 && cityInput.getText().toString().trim().length() > 0
                        && stateInput.getText().toString().trim().length() > 0 && zipInput.getText().toString().trim().length() > 0) {
                    continueButton.setEnabled(true);
                } else {
                    continueButton.setEnabled(false);
                }
            }
        };

        // The watcher is attached before the fields are prefilled, so the setText calls below also
        // run afterTextChanged.
        address1Input.addTextChangedListener(textWatcher);
        cityInput.addTextChangedListener(textWatcher);
        zipInput.addTextChangedListener(textWatcher);
        stateInput.addTextChangedListener(textWatcher);

        address1Input.setText(ObroroClient.getProfile().address1);
        address2Input.setText(ObroroClient.getProfile().address2);
        cityInput.setText(ObroroClient.getProfile().city);
        stateInput.setText(ObroroClient.getProfile().state);
        zipInput.setText(ObroroClient.getProfile().zip);

        // Sets the button from the prefilled values directly, so a profile that already holds all
        // four required parts starts this screen with continue enabled.
        if (address1Input.getText().toString().trim().length() > 0 && cityInput.getText().toString().trim().length() > 0
                 && stateInput.getText().toString().trim().length() > 0 && zipInput.getText().toString().trim().length() > 0) {
            continueButton.setEnabled(true);
        } else {
            continueButton.setEnabled(false);
        }

        return view;
    }
}
