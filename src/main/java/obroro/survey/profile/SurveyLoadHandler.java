/*
 * Receives the result of the survey fetch started by SurveyListFragment.loadSurveys and writes it
 * straight into that fragment's public fields. Both callbacks clear the loading flag that blocks
 * survey clicks in the adapter, and both hide the progress bar. A failure also reveals the retry
 * button, the failed text and the image.
 */
package obroro.survey.profile;

import android.view.View;

import com.adscendmedia.sdk.rest.model.Survey;

import java.util.List;

import app.net.ResponseCallback;

public class SurveyLoadHandler implements ResponseCallback {

    public final SurveyListFragment fragment;

    public SurveyLoadHandler(SurveyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        // A 404 adds nothing to the list and asks the listener, if still attached, to dismiss.
        if (statusCode == 404) {
            fragment.loading = false;
            if (fragment.interactionListener != null) {
                fragment.interactionListener.onDismiss();
            }
        } else {
            // Appends to the list the adapter was built on, so notifyDataSetChanged redraws the
            // grid with the new items.
            fragment.surveys.addAll((List<Survey>) response);
            fragment.surveyAdapter.notifyDataSetChanged();

            if (fragment.surveys.size() == 0) {
                fragment.notAvailableText.setVisibility(View.VISIBLE);
            } else {
                fragment.notAvailableText.setVisibility(View.GONE);
                if (fragment.getActivity() != null) {
                    fragment.getActivity().setTitle("Choose From Available Surveys");
                }
            }
        }
        fragment.loading = false;
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(int statusCode, Object response) {
        fragment.loading = false;
        fragment.progressBar.setVisibility(View.GONE);
        fragment.retryButton.setVisibility(View.VISIBLE);
        fragment.failedText.setVisibility(View.VISIBLE);
        fragment.whoopsImage.setVisibility(View.VISIBLE);
    }
}
