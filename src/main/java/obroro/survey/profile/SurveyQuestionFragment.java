/*
 * Base class for the profile question fragments, holding what they share: position, question text,
 * answer labels and the host listener. onAttach requires the host activity to implement
 * ProfileQuestionsInteractionListener and keeps it until onDetach. A fragment whose index is 20
 * also reports onResponseSuccess when it is detached.
 */
package obroro.survey.profile;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.offers.sdk.ui.ProfileQuestionsInteractionListener;
import app.offers.sdk.util.Utils;

import java.util.List;

public class SurveyQuestionFragment extends Fragment {
    /**
     * getClass gives the runtime subclass, so each fragment's tag carries its own class name.
     */
    public final String tag =  Utils.makeTag(getClass().getSimpleName());

    public int index;
    public int questionListIndex;
    /**
     * Subclasses format this with their own number; the total of 17 is fixed here.
     */
    public String questionFormat = "Question %d of 17";

    public List<String> answers;
    public String question;

    public ProfileQuestionsInteractionListener interactionListener;

    //Fragment lifecycle
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ProfileQuestionsInteractionListener) {
            interactionListener = (ProfileQuestionsInteractionListener) context;

        } else {
            // A host that does not implement the listener fails at once on attach.
            throw new RuntimeException(context.toString()
                    + " must implement ProfileQuestionsInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The report happens before the listener is dropped.
        if(index == 20){
            interactionListener.onResponseSuccess(index);
        }
        interactionListener = null;
    }


}
