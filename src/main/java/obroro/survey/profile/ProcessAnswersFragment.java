/*
 * Shows a progress screen while the collected profile answers are sent, then either reports
 * success to the host or shows an error state with one button. processAnswers runs when the view
 * is created and again on retry: it resets the views, sets loading, and starts a CreateProfileTask
 * on a new thread with a callback. The callback either clears loading and reports the index to the
 * interactionListener, or fills in the error text and button label by status code. The button's
 * current label decides what a tap does: go back to the host, or send again. onStop finishes the
 * host activity if a request is still in flight.
 */
package obroro.survey.profile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selralin.myrewardapp.R;
import obroro.res.StringResources;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;
import obroro.sdk.net.CreateProfileTask;
import app.net.ResponseCallback;

public class ProcessAnswersFragment extends SurveyQuestionFragment {

    /**
     * True from the start of processAnswers until the callback clears it; onStop reads it to
     * decide whether to close the activity.
     */
    public boolean loading;
    public ProgressBar progressBar;
    public TextView failedText;
    public ImageView whoopsImage;
    public Button retryButton;

    public ProcessAnswersFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.obroro_fragment_process_answers, container,
                false);

        progressBar = (ProgressBar) rootView.findViewById(ViewIds.obroro_fragment_process_answers_progressbar);
        progressBar.setVisibility(View.VISIBLE);

        whoopsImage = (ImageView) rootView.findViewById(ViewIds.obroro_fragment_process_answers_whoops);
        failedText = (TextView) rootView.findViewById(ViewIds.obroro_fragment_process_answers_failed);

        retryButton = (Button) rootView.findViewById(ViewIds.obroro_fragment_process_answers_retrybtn);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button serves two roles, and only its current label tells them apart. The
                // failure callback sets the label to go_back or retry.
                String goBack = getResources().getString(StringResources.go_back);
                String btnText = retryButton.getText().toString();

                // A go_back label means the failure cannot be fixed by sending again, so the host
                // gets onResponseError with this fragment's index.
                if(btnText.equals(goBack)){
                    if(interactionListener != null){
                        interactionListener.onResponseError(index);
                    }
                }
                else{
                    // Any other label, including the one from the layout, sends the same request
                    // again.
                    processAnswers();
                }
            }
        });

        processAnswers();

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args != null){
            // Without arguments the index keeps its default of 0, and that value is what is
            // reported to the listener.
            index = args.getInt("index");
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the screen while the request is still running closes the whole host activity
        // rather than leaving a half-finished request behind.
        if(loading) {
            getActivity().finish();
        }

        Log.d(tag, "ProcessAnswersFragment onStop");
    }

    public final void processAnswers() {

        // Puts the screen back into its waiting state, so a retry hides the error views left by an
        // earlier failure.
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.INVISIBLE);
        failedText.setVisibility(View.INVISIBLE);
        whoopsImage.setVisibility(View.INVISIBLE);

        ApiClient client = ApiClient.getInstance();
        Context context = getContext();
        String userSegment = ApiClient.userSegment;
        // The adwall segment is what this request sends as the publisher segment.
        String publisherSegment = ApiClient.adwallSegment;
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                // Clearing loading first means a later onStop will not finish the activity. The
                // progress bar is left as it is.
                loading = false;

                if (interactionListener != null) {
                    interactionListener.onResponseSuccess(index);
                }
            }

            @Override
            public void onFailure(int statusCode, Object errorResponse) {
                // The answer can arrive after the fragment has left its activity. getResources and
                // the views are only touched while it is still added; otherwise the failure is
                // dropped and loading stays true.
                if (isAdded()) {

                    // A 409 gets the go_back label, so the next tap returns to the host instead of
                    // sending again.
                    if (statusCode == 409) { //status code 409 means a similar email already exists

                        retryButton.setText(getResources().getString(StringResources.go_back));
                        failedText.setText(getResources().getString(StringResources.email_exists));
                    } else if (statusCode == 400
                            && errorResponse.toString().contains("invalid_email")) {

                        retryButton.setText(getResources().getString(StringResources.go_back));
                        failedText.setText(getResources().getString(StringResources.invalid_email));
                    } else {

                        // Every other failure, including network-level ones, offers a retry that
                        // calls processAnswers again.
                        retryButton.setText(getResources().getString(StringResources.retry));
                        failedText.setText(getResources().getString(StringResources.request_failed));
                    }

                    // The error views are shown in one place for all three cases, after the texts
                    // have been chosen.
                    loading = false;
                    progressBar.setVisibility(View.INVISIBLE);
                    retryButton.setVisibility(View.VISIBLE);
                    failedText.setVisibility(View.VISIBLE);
                    whoopsImage.setVisibility(View.VISIBLE);

                }
            }
        };

        // The main-looper Handler is passed to the task with the callback, and a new thread runs
        // the task. Each call, including each retry, starts another thread.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new CreateProfileTask(client, userSegment, publisherSegment, context, handler, callback)).start();
    }
}
