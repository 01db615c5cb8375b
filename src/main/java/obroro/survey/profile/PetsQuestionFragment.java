/*
 * Shows a multi-select pets question as two columns of checkboxes whose labels and stored state
 * follow one flat order: left-column children first, then right-column children. The petIndices
 * array on the profile returned by ApiClient.getProfile() holds one boolean per box in that order,
 * so a right-column box at child position i maps to leftBoxes.getChildCount() + i. Checking None
 * clears every other box, and clicking any other box clears None. After each click,
 * updateContinueButton enables Continue only if some box in either column is checked. The question
 * text is the eighth entry of the "questions_list" argument.
 */
package obroro.survey.profile;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

public class PetsQuestionFragment extends SurveyQuestionFragment {

    /**
     * The two column containers. Every child of each must be a CheckBox, and their child counts
     * define the flat positions used in petIndices and answers.
     */
    public ViewGroup leftBoxes, rightBoxes;
    public Button continueButton;

    public PetsQuestionFragment() {
        // Required empty public constructor
        questionListIndex = 7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            index = getArguments().getInt("index");
            // The answers must hold the labels in the same flat order as petIndices. The left
            // column comes first, and it needs at least as many entries as there are boxes in both
            // columns.
            String[] answersArray	=	getResources().getStringArray(StringIds.survey_profile_pets_answers);
            answers = new ArrayList<>(Arrays.asList(answersArray));
            question = getArguments().getStringArrayList("questions_list")
                    .get(questionListIndex);
        }
    }

    /**
     * Continue is recomputed from the boxes' on-screen checked state rather than from petIndices:
     * it is disabled first, then enabled if any box in either column is checked, so with no box
     * checked it stays disabled.
     */
    public void updateContinueButton(){

        continueButton.setEnabled(false);

        for(int x=0; x < leftBoxes.getChildCount(); x++) {
            CheckBox box = (CheckBox) leftBoxes.getChildAt(x);
            if (box.isChecked())
                continueButton.setEnabled(true);
        }

        for(int x=0; x < rightBoxes.getChildCount(); x++) {
            CheckBox box = (CheckBox) rightBoxes.getChildAt(x);
            if (box.isChecked())
                continueButton.setEnabled(true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view	=	inflater.inflate(R.layout.obroro_fragment_what_pet, container, false);

        TextView questionNum	=  view.findViewById(ViewIds.obroro_fragment_what_pet_questionno);
        questionNum.setText(String.format(questionFormat, index-1));

        continueButton	 = view.findViewById(ViewIds.obroro_fragment_what_pet_continuebtn);
        continueButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                interactionListener.onNext(index);
            }
        });

        Button previousButton	= view.findViewById(ViewIds.obroro_fragment_what_pet_previousbtn);
        previousButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                interactionListener.onPrevious(index);
            }
        });

        ((TextView)view.findViewById(ViewIds.obroro_fragment_what_pet_question)).setText(question);
        leftBoxes  = view.findViewById(ViewIds.obroro_fragment_what_pet_leftboxes);
        rightBoxes  = view.findViewById(ViewIds.obroro_fragment_what_pet_rightboxes);

        // The listeners below map dog, cat, reptile, rodent and bird through leftBoxes, and the
        // fish, other and none boxes through rightBoxes, so each box must sit in that column for
        // its flat position to be right.
        final CheckBox dogBox	= 	view.findViewById(ViewIds.checkbox_dog);
        final CheckBox catBox  		= view.findViewById(ViewIds.checkbox_cat);
        final CheckBox reptileBox   = view.findViewById(ViewIds.checkbox_reptile);
        final CheckBox rodentBox    = view.findViewById(ViewIds.checkbox_rodent);
        final CheckBox birdBox   = view.findViewById(ViewIds.checkbox_bird);
        final CheckBox freshFishBox   = view.findViewById(ViewIds.checkbox_fresh_fish);
        final CheckBox saltFishBox  = view.findViewById(ViewIds.checkbox_salt_fish);
        final CheckBox otherBox   	= view.findViewById(ViewIds.checkbox_other);
        final CheckBox noneBox		=   view.findViewById(ViewIds.checkbox_none);

        View.OnClickListener leftBoxListener = new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                final CheckBox box = (CheckBox) view;
                boolean isChecked = box.isChecked();
                // A left box's flat position equals its child position; for example, the second
                // left box writes petIndices[1].
                ApiClient.getProfile().petIndices
                        [leftBoxes.indexOfChild(box) ] = isChecked;

                //Clicking any other pet deselects None
                if(noneBox.isChecked()) {
                    // None's flat position is its right-column child position plus the left-column
                    // count, and it is cleared both in the array and on screen.
                    ApiClient.getProfile().petIndices
                    [rightBoxes.indexOfChild(noneBox)
                            + leftBoxes.getChildCount()] = false;
                    // setChecked does not fire the click listener, so the array write above is
                    // what keeps petIndices in step with the screen.
                    noneBox.setChecked(false);
                }


                // Only when at least one item is selected then Continue Button is enabled.
                updateContinueButton();
            }
        };

        continueButton.setEnabled(false);
        // Each left box is restored from petIndices at the same position and labelled from answers
        // at that position. Continue was disabled just above and is enabled if any stored entry is
        // true.
        for(int x=0; x< leftBoxes.getChildCount(); x++){
            CheckBox eachBox = (CheckBox) leftBoxes.getChildAt(x);
            eachBox.setText(answers.get(x));
            eachBox.setOnClickListener(leftBoxListener);
            if(ApiClient.getProfile().petIndices[x]) {
                eachBox.setChecked(true);
                continueButton.setEnabled(true);
            }
            else
                eachBox.setChecked(false);

        }

        View.OnClickListener rightBoxListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CheckBox box = (CheckBox) view;
                boolean isChecked = box.isChecked();
                        // With 5 left boxes, for example, the second right box writes
                        // petIndices[6].
                        ApiClient.getProfile().petIndices
                        [rightBoxes.indexOfChild(box) + leftBoxes.getChildCount()] = isChecked;

                // If None is chosen, all others must be cancelled
                if(view.getId() == noneBox.getId()){
                    dogBox.setChecked(false);
                            ApiClient.getProfile().petIndices
                            [leftBoxes.indexOfChild(dogBox)] = false;
                    catBox.setChecked(false);
                            ApiClient.getProfile().petIndices
                            [leftBoxes.indexOfChild(catBox)] = false;
                    reptileBox.setChecked(false);
                            ApiClient.getProfile().petIndices
                            [leftBoxes.indexOfChild(reptileBox)] = false;
                    rodentBox.setChecked(false);
                            ApiClient.getProfile().petIndices
                            [leftBoxes.indexOfChild(rodentBox)] = false;
                    birdBox.setChecked(false);
                            ApiClient.getProfile().petIndices
                            [leftBoxes.indexOfChild(birdBox)] = false;
                    freshFishBox.setChecked(false);
                            ApiClient.getProfile().petIndices
                            [rightBoxes.indexOfChild(freshFishBox)+ leftBoxes.getChildCount()] = false;
                    saltFishBox.setChecked(false);
                            ApiClient.getProfile().petIndices
                            [rightBoxes.indexOfChild(saltFishBox)+ leftBoxes.getChildCount()] = false;
                    otherBox.setChecked(false);
                            ApiClient.getProfile().petIndices
                            [rightBoxes.indexOfChild(otherBox)+ leftBoxes.getChildCount()] = false;

                } else {
                    // Any other right-column click clears None, the same rule as in the
                    // left-column interactionListener.
                    noneBox.setChecked(false);
                            ApiClient.getProfile().petIndices
                            [rightBoxes.indexOfChild(noneBox)+ leftBoxes.getChildCount()] = false;
                }

                // Only when at least one item is selected then Continue Button is enabled.
                updateContinueButton();
            }
        };


        for(int x=0; x< rightBoxes.getChildCount(); x++){
            final CheckBox eachBox = (CheckBox) rightBoxes.getChildAt(x);
            // Right-column labels continue the flat order, so with 5 left boxes the first right
            // box shows answers.get(5).
            eachBox.setText(answers.get( leftBoxes.getChildCount() + x));
            eachBox.setOnClickListener(rightBoxListener);
            // petIndices needs at least as many entries as both columns together, since the last
            // right box reads position left count plus right count minus one.
            if(ApiClient.getProfile().petIndices
                    [ leftBoxes.getChildCount() + x]) {
                eachBox.setChecked(true);
                continueButton.setEnabled(true);
            }else
                eachBox.setChecked(false);
        }
        return view;
    }
}
