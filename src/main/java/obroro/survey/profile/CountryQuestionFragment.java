/*
 * Shows the country question: an auto-complete field offers country names from a string-array
 * resource, and the chosen name's position in that list is written to countryIndex on the profile
 * returned by ApiClient.getProfile(). onCreate reads this screen's index and the list, and
 * onCreateView builds the view, wires the listeners and restores any stored choice. A text watcher
 * enables Continue only while the trimmed text matches a list entry. Continue stores the matching
 * position before calling onNext, and Previous calls onPrevious with the same index.
 */
package obroro.survey.profile;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class CountryQuestionFragment extends SurveyQuestionFragment {

    /**
     * Country names in resource order. A name's position here is the value stored as countryIndex
     * and read back through countries.get, so the resource order must stay stable.
     */
    public List<String> countries;
    public Button continueButton;

    public CountryQuestionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            index = getArguments().getInt("index");
            countries = Arrays.asList(getResources().getStringArray(StringIds.survey_profile_countries));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view	=	inflater.inflate(R.layout.obroro_fragment_country, container, false);

        TextView questionNum	=  view.findViewById(ViewIds.obroro_fragment_country_questionno);
        // The label shows index minus one, so index 2 is shown through
        // questionFormat as 1.
        questionNum.setText(String.format(questionFormat, index-1));

        Button previousButton	=	view.findViewById(ViewIds.obroro_fragment_country_previousbtn);
        previousButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                interactionListener.onPrevious(index);
            }
        });


        // The adapter filters its dropdown as the user types, so a position in the dropdown is not
        // a position in countries.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, countries);
        final AutoCompleteTextView countryInput = view.findViewById(ViewIds.fragment_country_input);
        countryInput.setAdapter(adapter);
        countryInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int id, long l) {
                // id is the position within the filtered dropdown, so the string is looked up
                // again in countries; for example, the third filtered match may sit at position 40
                // of the full list.
                String inputString = (String) parent.getItemAtPosition(id);
                //Record the index of the chosen country.
                ApiClient.getProfile().countryIndex = countries.indexOf(inputString);
                continueButton.setEnabled(true);
            }
        });

        continueButton	=	view.findViewById(ViewIds.obroro_fragment_country_continuebtn);
        continueButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                // The index is recomputed from the text on Continue, so a name typed out in full
                // counts even if the dropdown was never used. indexOf compares with equals, so
                // letter case must match exactly.
                ApiClient.getProfile().countryIndex =
                        countries.indexOf(countryInput.getText().toString().trim());
                interactionListener.onNext(index);
            }
        });

        countryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                //If the user types in some text, it must match a choice.
                String inputString = editable.toString().trim();
                // Trimming lets a typed name with surrounding spaces still match its entry.
                if(countries.indexOf(inputString) > -1)
                    continueButton.setEnabled(true);
                else
                    continueButton.setEnabled(false);
            }
        });

        // The watcher is already attached, so this setText also runs afterTextChanged. A stored
        // index below zero leaves the field empty and Continue disabled.
        if(ApiClient.getProfile().countryIndex >= 0) {
            countryInput.setText(countries.get(ApiClient.getProfile().countryIndex));
            continueButton.setEnabled(true);
        }
        else
            continueButton.setEnabled(false);

        return view;
    }


}
