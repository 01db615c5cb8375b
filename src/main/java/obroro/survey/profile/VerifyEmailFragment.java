/*
 * Shows the participant's email with part of its local part masked, and lets them request a new
 * verification email. The resend button runs a ResendEmailTask on a new thread, handing it the
 * user and publisher segments, the user id and a main-looper Handler. The task's callbacks report
 * the outcome through showResultDialog. When autoAdvance is set, the step moves to the next
 * question as soon as its view is built.
 */
package obroro.survey.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;

import com.selralin.myrewardapp.R;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;
import obroro.sdk.net.ResendEmailTask;
import app.net.ResponseCallback;

public class VerifyEmailFragment extends SurveyQuestionFragment implements View.OnClickListener {
    public boolean autoAdvance = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
    }

    @Override
    public void onClick(View view) {
        ResendEmailTask resendEmailTask = new ResendEmailTask(
            ApiClient.getInstance(),
            ApiClient.userSegment,
            ApiClient.publisherSegment,
            ApiClient.userId,
            new Handler(Looper.getMainLooper()),
            new ResponseCallback() {

                @Override
                public void onFailure(int statusCode, Object response) {
                    showResultDialog(VerifyEmailFragment.this, "Verification email sending failed.");
                }

                @Override
                public void onSuccess(int statusCode, Object response) {
                    showResultDialog(VerifyEmailFragment.this, "Verification email sent successfully.");
                }
            }
        );

        // Each click makes its own task and thread, so repeated clicks send repeated requests.
        new Thread(resendEmailTask).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
            R.layout.obroro_fragment_verify_email, container, false);

        TextView emailText = (TextView) rootView
            .findViewById(ViewIds.email_text);

        Button resendBtn = (Button) rootView
            .findViewById(ViewIds.resend_email);
        resendBtn.setOnClickListener(this);

        JSONObject profileObj = ApiClient.getProfile().getProfileJSON(requireContext());
        String email = null;
        // A missing email key or a null profile object ends in the catch. This leaves email null,
        // so the text view keeps its layout text.
        try {
            email = profileObj.get("email").toString();
        } catch (Exception e) {
            Log.d(tag, "Exception " + e);
            email = null;
        }
        if (email != null && !email.isEmpty()) {
            // Everything from the @ on is kept, while the local part keeps its first length/2
            // characters and the rest become asterisks. A five-character local part, for example,
            // keeps two characters and gains three asterisks. Without an @, the email is shown
            // unmasked.
            int atIndex = email.indexOf("@");
            if (atIndex != -1) {
                String substr = email.substring(0, atIndex);
                String substr2 = email.substring(atIndex, email.length());

                // Keep the first half of the local part and mask the rest.
                int half = substr.length() / 2;
                StringBuilder sb = new StringBuilder(substr.substring(0, substr.length() / 2));
                for (int i = half; i < substr.length(); i++) {
                    sb.append("*");
                }
                email = sb.toString() + substr2;
            }

            emailText.setText(new StringBuilder().append(email).toString());
        }

        // onNext is called before the view is even returned, so the step is passed over as soon as
        // its view is made.
        if (autoAdvance) {
            interactionListener.onNext(index);
        }

        return rootView;
    }

    public static void showResultDialog(VerifyEmailFragment fragment, String msg) {
        // The response can arrive after the user has left the screen, when the fragment has no
        // activity any more; the dialog is skipped then.
        if (fragment.getActivity() == null) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
        dialogBuilder.setMessage(msg);
        dialogBuilder.setTitle("Resend Email");
        dialogBuilder.setPositiveButton(R.string.ok, new DismissClickListener(fragment));
        Dialog dialog = dialogBuilder.create();

        // After the null check above, a finishing activity is the remaining case in which the
        // built dialog is not shown.
        if (!fragment.getActivity().isFinishing()) {
            dialog.show();
        }
    }
}
