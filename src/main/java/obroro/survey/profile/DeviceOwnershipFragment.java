package obroro.survey.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

/**
 * Handles a "select all that apply" question with checkboxes, so selection and
 * validation differ from the single-choice profile fragments.
 */
public class DeviceOwnershipFragment extends SurveyQuestionFragment {

    //Main group holding the checkboxes
    public ViewGroup deviceGroup;
    /**
     * Kept as a field so the shared checkbox listener can re-evaluate it after every click.
     */
    public Button continueButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The index and the answer labels are only loaded when getArguments() is non-null.
        if(getArguments() != null) {
            index = getArguments().getInt("index");
            String[] raw = getResources().getStringArray(StringIds.survey_profile_devices);
            answers = new ArrayList<String>(Arrays.asList(raw));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Inflate the layout first so the views can be looked up
        View fragmentView = inflater.inflate(R.layout.obroro_fragment_device_you_own,container,false);

        TextView question_no = fragmentView.findViewById(ViewIds.obroro_fragment_devices_you_own_questionno);
        // The shown number is one less than index. For example, index 3 is formatted as 2.
        question_no.setText(String.format(questionFormat, index-1));

        //This is the continue button
        continueButton = fragmentView.findViewById(ViewIds.obroro_fragment_devices_you_own_continuebtn);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onNext(index);
            }
        });

        //This is the back button.
        Button previous = fragmentView.findViewById(ViewIds.obroro_fragment_devices_you_own_previousbtn);
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interactionListener.onPrevious(index);
            }
        });

        //The Main holding layout for the questions. Later use this to mange states
        deviceGroup = fragmentView.findViewById(ViewIds.obroro_fragment_devices_you_own_checkbox_group);

        //The checkboxes
        final CheckBox iphone = fragmentView.findViewById(ViewIds.checkbox_iphone);
        final CheckBox ipad = fragmentView.findViewById(ViewIds.checkbox_ipad);
        final CheckBox android = fragmentView.findViewById(ViewIds.checkbox_android);
        final CheckBox none = fragmentView.findViewById(ViewIds.checkbox_none);

        /*
         * This is the click listener for the checkboxes when clicked
         */
        final View.OnClickListener onCheckChanged = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox self = (CheckBox) view; //Cast it to a checkbox

                //Store immediately when selected
                if(self.isChecked()) {
                    // A selected slot holds its own position and an unselected slot holds -1. For
                    // example, checking the third checkbox stores devicesOwnIndex[2] = 2. This
                    // relies on the child order in deviceGroup matching the array order.
                    ApiClient.getProfile().devicesOwnIndex[deviceGroup.indexOfChild(self)] = deviceGroup.indexOfChild(self);

                    //Special logic for the None checkbox
                    if(view.getId() == none.getId()) {
                        iphone.setChecked(false);
                        ApiClient.getProfile().devicesOwnIndex[deviceGroup.indexOfChild(iphone)] = -1;

                        ipad.setChecked(false);
                        ApiClient.getProfile().devicesOwnIndex[deviceGroup.indexOfChild(ipad)] = -1;

                        android.setChecked(false);
                        ApiClient.getProfile().devicesOwnIndex[deviceGroup.indexOfChild(android)] = -1;

                    } else { //just uncheck the none checkbox
                        none.setChecked(false);
                        ApiClient.getProfile().devicesOwnIndex[deviceGroup.indexOfChild(none)] = -1;
                    }

                } else { //Remove the value immediately
                    ApiClient.getProfile().devicesOwnIndex[deviceGroup.indexOfChild(self)] = -1;
                }


                //Logic to check if the continue button should be enabled or disabled
                continueButton.setEnabled(false);
                // Continue ends up enabled only when at least one box is checked after this click.
                for(int i = 0;i < deviceGroup.getChildCount(); i++) {
                    // Assumes every child of deviceGroup is a CheckBox.
                    CheckBox cb = (CheckBox) deviceGroup.getChildAt(i); //an individual checkbox
                    if(cb.isChecked()) {   //if at least one is selected
                        continueButton.setEnabled(true); //activate the button
                    }
                }

            }
        };

        //Set the defaults
        continueButton.setEnabled(false);

        //Now iterate over the elements of the checkboxes
        for (int i = 0; i < deviceGroup.getChildCount(); i++) {
            CheckBox cb = (CheckBox) deviceGroup.getChildAt(i);
            // Labels are assigned by position, so the string array needs at least as many entries
            // as deviceGroup has children.
            cb.setText(answers.get(i)); //set the text
            cb.setOnClickListener(onCheckChanged); //Set the listener
            // A slot counts as saved only when it equals its own position. A value of -1 or any
            // other number restores as unchecked.
            if(ApiClient.getProfile().devicesOwnIndex[i] == i) {
                cb.setChecked(true);
                continueButton.setEnabled(true);
            } else {
                cb.setChecked(false);
            }
        }

        return fragmentView;
    }
}
