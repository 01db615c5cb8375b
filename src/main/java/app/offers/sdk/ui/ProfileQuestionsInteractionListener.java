package app.offers.sdk.ui;

import app.wrapper.ResponseListener;

/** The host of the survey-profile screens: each screen hands on its index to move forward or back. */
public interface ProfileQuestionsInteractionListener extends ResponseListener {
    void onNext(int index);

    void onPrevious(int index);
}
