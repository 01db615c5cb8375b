/*
 * Builds a support-ticket form whose visible fields depend on the chosen subject and, for one
 * subject, on a yes or no answer. When Send is tapped, the inputs are checked in a fixed order and
 * checking stops at the first problem. If all pass, the inputs are packed into a CompletedOffer
 * and a SubmitTicketTask is started on a new thread with a callback. The callback shows a sent
 * dialog and clears the form on a 201, or a no-connection dialog on failure. A Calendar field is
 * shared by the date picker and the submit step: the picker writes into it, and it is formatted
 * when the ticket is built. A customization object, when set, recolours the send button.
 */
package obroro.survey.profile;

import androidx.appcompat.app.AlertDialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.adscendmedia.sdk.rest.response.ADProfileResponse;
import com.google.android.material.textfield.TextInputLayout;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.StringResources;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;
import obroro.sdk.net.SubmitTicketTask;
import app.net.ResponseCallback;
import app.model.CompletedOffer;
import app.offers.sdk.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SupportFragment extends Fragment implements AdapterView.OnItemSelectedListener {
    public final String tag = Utils.makeTag(SupportFragment.class.getSimpleName());

    public EditText nameInput;
    public EditText emailInput;
    public EditText offerNameInput;
    public TextView unableText;
    public EditText messageInput;
    public Button offerDateButton;
    public Button sendButton;
    public Spinner subjectSpinner;
    public TextView dateCompletedLabel;

    public TextInputLayout offerNameLayout;
    public TextInputLayout messageErrorLayout;
    public TextInputLayout messageLayout;

    public ViewGroup hours24Root;
    public RadioButton yesRadio;
    public RadioButton noRadio;

    /**
     * Optional colour settings for the send button. Each place that reads it checks for null
     * first, so without it the button keeps its layout look.
     */
    public ADProfileResponse.Customization customization;
    /**
     * Starts at the current date. It seeds each date picker and is the date sent, so it also holds
     * the last picked date.
     */
    public Calendar calendar = Calendar.getInstance();

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // The button shows the date as MM/dd/yy, while the ticket gets yyyy-MM-dd from the
            // same calendar.
            SimpleDateFormat sf = new SimpleDateFormat("MM/dd/yy", Locale.US);

            // DatePicker months start at 0, like Calendar.MONTH, so the value is stored unchanged.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            offerDateButton.setText(sf.format(calendar.getTime()));
            // Resets the text colour, which the validation step may have turned red.
            offerDateButton.setTextColor(getResources().getColor(android.R.color.black));
            // After a date is picked, focus moves on to the offer name field.
            showKeyboard(offerNameInput);
        }
    };

    public SupportFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.obroro_fragment_support, container,
                false);

        nameInput = (EditText) rootView.findViewById(ViewIds.fragment_support_name_input);
        emailInput = (EditText) rootView.findViewById(ViewIds.fragment_support_email_input);
        messageInput = (EditText) rootView.findViewById(ViewIds.fragment_support_message_input);
        messageLayout = (TextInputLayout) rootView.findViewById(ViewIds.fragment_support_message_layout);
        hours24Root = (ViewGroup) rootView.findViewById(ViewIds.fragment_support_24hrs_root);
        yesRadio = (RadioButton) rootView.findViewById(ViewIds.fragment_support_yes_radiobtn);
        noRadio = (RadioButton) rootView.findViewById(ViewIds.fragment_support_no_radiobtn);
        unableText = (TextView) rootView.findViewById(ViewIds.fragment_support_unable_text);
        offerNameLayout = (TextInputLayout) rootView.findViewById(ViewIds.fragment_support_offername_layout);
        offerNameInput = (EditText) rootView.findViewById(ViewIds.fragment_support_offername_input);
        messageErrorLayout = (TextInputLayout) rootView.findViewById(ViewIds.fragment_support_message_layout);
        dateCompletedLabel = (TextView) rootView.findViewById(ViewIds.fragment_support_what_date_completed);

        subjectSpinner = (Spinner) rootView.findViewById(ViewIds.fragment_support_subject_spinner);
        subjectSpinner.setOnItemSelectedListener(this);
        // The spinner's positions come from the support_subjects array. onItemSelected and the
        // ticket's subjectId both rely on that order.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(getActivity(), StringIds.support_subjects,
                android.R.layout.simple_spinner_dropdown_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subjectSpinner.setAdapter(adapter);

        sendButton = (Button) rootView.findViewById(ViewIds.fragment_support_send_btn);

        if(customization != null) {
            sendButton.setBackgroundColor(Color.parseColor(customization.general_button_support_email_send_static));
        }

        // Tints the send button while it is pressed and returns false, so the click listener still
        // receives the tap.
        sendButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if(customization != null) {

                    switch (motionEvent.getAction()) {

                        // Down and move events apply the pressed colour; up and cancel clear it
                        // again.
                        case MotionEvent.ACTION_DOWN:
                            view.getBackground().setColorFilter(Color.parseColor(customization.general_button_support_email_send_on_press), PorterDuff.Mode.SRC_ATOP);
                            break;

                        case MotionEvent.ACTION_UP:
                            view.getBackground().clearColorFilter();
                            break;

                        case MotionEvent.ACTION_MOVE:
                            view.getBackground().setColorFilter(Color.parseColor(customization.general_button_support_email_send_on_press), PorterDuff.Mode.SRC_ATOP);
                            break;

                        case MotionEvent.ACTION_CANCEL:
                            view.getBackground().clearColorFilter();
                            break;

                        // Action code 11 also gets the pressed colour.
                        case 11:
                            view.getBackground().setColorFilter(Color.parseColor(customization.general_button_support_email_send_on_press), PorterDuff.Mode.SRC_ATOP);
                            break;

                        default:
                            // Other actions change nothing and skip the redraw below.
                            return false;
                    }

                    view.invalidate();
                }

                return false;
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each check runs only if the ones before it passed, so only the first problem is
                // flagged and gets the keyboard. The order is name, email present, email format,
                // date, offer name, then message.
                boolean allValidated = true;

                TextInputLayout nameLayout = (TextInputLayout) getView().findViewById(ViewIds.fragment_support_name_layout);
                boolean nameIsEmpty = TextUtils.isEmpty(nameInput.getText().toString());

                if(nameIsEmpty) {
                    allValidated = false;
                    nameLayout.setErrorEnabled(true);
                    nameLayout.setError(getResources().getString(StringResources.name_required));
                    showKeyboard(nameInput);

                } else {
                    nameLayout.setErrorEnabled(false);

                    TextInputLayout emailLayout = (TextInputLayout) getView().findViewById(ViewIds.fragment_support_email_layout);

                    if (TextUtils.isEmpty(emailInput.getText().toString())) {
                        allValidated = false;

                        emailLayout.setErrorEnabled(true);
                        emailLayout.setError(getResources().getString(StringResources.email_required));
                        showKeyboard(emailInput);
                    } else {
                        emailLayout.setErrorEnabled(false);

                        // The email format check uses the platform's standard email pattern.
                        if (!Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
                            allValidated = false;

                            emailLayout.setErrorEnabled(true);
                            emailLayout.setError(getResources().getString(StringResources.valid_email_required));
                            showKeyboard(emailInput);
                        } else {
                            emailLayout.setErrorEnabled(false);

                            // The date is checked only when the yes path has shown the date
                            // button.
                            if (offerDateButton.getVisibility() == View.VISIBLE) {

                                String offerDateText = offerDateButton.getText().toString();
                                String dateCompletedText = getResources().getString(StringResources.date_completed);
                                String dateSelectPrompt = "Please tap here to select date";

                                // The date counts as unset while the button still shows the
                                // default label or the prompt text set below. A picked date
                                // replaces both.
                                if (offerDateText.equals(dateCompletedText) || offerDateText.equals(dateSelectPrompt)) {
                                    allValidated = false;

                                    // Shows the prompt in red and leaves the handler at once, so
                                    // no later field is checked or flagged.
                                    offerDateButton.setText(dateSelectPrompt);
                                    offerDateButton.setTextColor(Color.parseColor("#FF0000"));
                                    offerDateButton.requestFocus();
                                    return;
                                }
                            }
                            // The offer name is required only while its layout is visible, which
                            // happens on the yes path.
                            if (TextUtils.isEmpty(offerNameInput.getText().toString()) &&
                                    (offerNameLayout.getVisibility() == View.VISIBLE)) {

                                allValidated = false;

                                offerNameLayout.setErrorEnabled(true);
                                offerNameLayout.setError(getResources().getString(StringResources.offer_name_required));
                                showKeyboard(offerNameInput);
                            } else {
                                offerNameLayout.setErrorEnabled(false);

                                if (TextUtils.isEmpty(messageInput.getText().toString())) {
                                    allValidated = false;

                                    messageErrorLayout.setErrorEnabled(true);
                                    messageErrorLayout.setError(getResources().getString(StringResources.message_required));
                                    showKeyboard(messageInput);
                                } else {
                                    messageErrorLayout.setErrorEnabled(false);
                                }
                            }
                        }
                    }
                }

                if (allValidated) {

                    CompletedOffer completedOffer = new CompletedOffer();
                    completedOffer.name = nameInput.getText().toString();
                    // The subject is sent as its spinner position in string form, so position 2
                    // becomes "2".
                    completedOffer.subjectId = subjectSpinner.getSelectedItemPosition() + "";
                    completedOffer.email = emailInput.getText().toString();
                    completedOffer.message = messageInput.getText().toString();

                    // Fields hidden for the current subject are sent as null rather than as
                    // whatever text they still hold.
                    if (offerNameLayout.getVisibility() == View.VISIBLE) {
                        completedOffer.offerName = offerNameInput.getText().toString();
                    } else {
                        completedOffer.offerName = null;
                    }

                    if (offerDateButton.getVisibility() == View.VISIBLE) {
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // Formats the shared calendar, which holds the picked date. Without a pick
                        // it still holds the time it was created, but validation stops that case
                        // while the date button is visible.
                        completedOffer.completedAt = sf.format(calendar.getTime());

                        Log.d(tag, "completed at: " + completedOffer.completedAt);
                    } else {
                        completedOffer.completedAt = null;
                    }

                    Log.d(tag, "SENT: " + completedOffer.toString());

                    ApiClient client = ApiClient.getInstance();
                    String userSegment = ApiClient.userSegment;
                    // Unlike profile creation, this request passes ApiClient.publisherSegment as
                    // the publisher segment.
                    String publisherSegment = ApiClient.publisherSegment;
                    ResponseCallback callback = new ResponseCallback() {
                        @Override
                        public void onSuccess(int statusCode, Object response) {

                            // Only a 201 response shows the sent dialog and clears the form. Any
                            // other success code leaves the fields as typed, and so does an answer
                            // that arrives after the user has left the form.
                            if (statusCode == 201 && isAdded()) {

                                showSentDialog(SupportFragment.this);

                                nameInput.setText("");
                                emailInput.setText("");
                                messageInput.setText("");
                                offerNameInput.setText("");
                                // Putting back the default date label makes validation treat the
                                // date as unset again on the next send.
                                offerDateButton.setText(getResources().getString(StringResources.date_completed));
                                offerDateButton.setTextColor(getResources().getColor(android.R.color.black));

                                RadioGroup radioGroup = (RadioGroup) getView().findViewById(ViewIds.fragment_support_radiogroup);
                                // Clearing the radio group and going back to the first subject
                                // resets the form's layout. When the position actually changes,
                                // onItemSelected runs and hides the subject-specific fields.
                                radioGroup.clearCheck();
                                subjectSpinner.setSelection(0);
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Object errorResponse) {

                            // Every failure shows the same no-connection dialog whatever the
                            // status code, and the typed fields are kept so the user can send
                            // again.
                            showNoConnectionDialog(SupportFragment.this);
                            Log.d(tag, "Message sending failed: onFailure()");
                        }
                    };

                    Handler handler = new Handler(Looper.getMainLooper());
                    // A new thread is started for each valid send. The main-looper Handler goes to
                    // the task along with the callback.
                    new Thread(new SubmitTicketTask(client, userSegment, publisherSegment, completedOffer, handler, callback)).start();
                }
            }
        }); //End of sendButton OnClickListener

        offerDateButton = (Button) rootView.findViewById(ViewIds.fragment_support_offer_date);
        // Clearing the transformation method shows the date text exactly as set, without the
        // button's default text styling.
        offerDateButton.setTransformationMethod(null);
        offerDateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The picker opens on the date held in the shared calendar, so it reopens on the
                // last choice.
                new DatePickerDialog(getActivity(), R.style.ADDialogTheme, dateSetListener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH))
                        .show();
            }
        });

        View.OnClickListener radioListener = new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // Only a checked button changes the layout, so a click that leaves a button
                // unchecked has no effect.
                boolean checked = ((RadioButton) arg0).isChecked();

                if (arg0.getId() == ViewIds.fragment_support_yes_radiobtn) {

                    // Yes reveals the offer name, offer date, message and send views, and moves
                    // focus to the date button so the date is filled in first.
                    if (checked) {
                        unableText.setVisibility(View.GONE);
                        sendButton.setVisibility(View.VISIBLE);
                        messageLayout.setVisibility(View.VISIBLE);
                        offerNameLayout.setVisibility(View.VISIBLE);
                        offerDateButton.setVisibility(View.VISIBLE);
                        dateCompletedLabel.setVisibility(View.VISIBLE);
                        offerDateButton.requestFocus();

                        if (customization != null) {
                            sendButton.setBackgroundColor(Color.parseColor(customization.general_button_support_email_send_static));
                        }
                    }
                } else if (arg0.getId() == ViewIds.fragment_support_no_radiobtn) {

                    // No hides every input and the send button and shows only the unable text, so
                    // no ticket can be sent on this path.
                    if (checked) {
                        unableText.setVisibility(View.VISIBLE);
                        sendButton.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.GONE);
                        offerNameLayout.setVisibility(View.GONE);
                        offerDateButton.setVisibility(View.GONE);
                        dateCompletedLabel.setVisibility(View.GONE);
                    }
                }
            }
        };

        yesRadio.setOnClickListener(radioListener);
        noRadio.setOnClickListener(radioListener);

        return rootView;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        // Every selection starts from a blank state: the answer is cleared, all optional views are
        // hidden and old errors are removed. Then the views for the new subject are shown.
        RadioGroup radioGroup = (RadioGroup) getView().findViewById(ViewIds.fragment_support_radiogroup);
        radioGroup.clearCheck();

        offerNameLayout.setVisibility(View.GONE);
        sendButton.setVisibility(View.GONE);
        unableText.setVisibility(View.GONE);
        hours24Root.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        offerDateButton.setVisibility(View.GONE);
        dateCompletedLabel.setVisibility(View.GONE);
        messageErrorLayout.setErrorEnabled(false);
        offerNameLayout.setErrorEnabled(false);

        // Position 1 shows only the yes or no question; send appears later, through the radio
        // listener.
        if(i == 1) {
            messageLayout.setVisibility(View.GONE);
            hours24Root.setVisibility(View.VISIBLE);
        }
        else if (i == 2 || i == 3) {
            messageLayout.setVisibility(View.VISIBLE);
            hours24Root.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);

            if(customization != null) {
                sendButton.setBackgroundColor(Color.parseColor(customization.general_button_support_email_send_static));
            }

            showKeyboard(messageInput);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public static void showNoConnectionDialog(SupportFragment fragment) {

        // The request's callback can arrive after the user has left the form, when the fragment
        // has no activity any more; the dialog is skipped then.
        if (fragment.getActivity() == null) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
        alertDialogBuilder.setTitle(StringResources.check_internet);
        alertDialogBuilder.setMessage(StringResources.no_connection);
        // The OK button's listener gets this fragment.
        alertDialogBuilder.setPositiveButton(StringResources.ok, new NoConnectionDialogListener(fragment));

        Dialog dialog = alertDialogBuilder.create();

        // Shows the dialog only if the activity is not already finishing.
        if (!fragment.getActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * It has no null check of its own: the callback calls it only after checking isAdded, so the
     * activity is present then.
     */
    public static void showSentDialog(SupportFragment fragment) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
        alertDialogBuilder.setTitle(StringResources.your_inquiry);
        alertDialogBuilder.setMessage(StringResources.msg_sent);
        alertDialogBuilder.setPositiveButton(StringResources.ok, new SentDialogListener(fragment));

        Dialog dialog = alertDialogBuilder.create();

        if (!fragment.getActivity().isFinishing()) {
            dialog.show();
        }
    }

    //Shows keyboard on the focused EditText
    public final void showKeyboard(EditText editText) {
        // Makes the field focusable in touch mode so requestFocus works on a touch device, then
        // asks for the soft keyboard without forcing it.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager mgr = (InputMethodManager)
                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
