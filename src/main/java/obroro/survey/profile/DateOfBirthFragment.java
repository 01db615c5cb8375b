/*
 * Asks for the participant's date of birth as one step of the survey questions, reading and
 * writing the profile's dob through ApiClient.getProfile(). The date button opens a
 * DatePickerDialog, which reports the chosen date to updateDate through dateSetListener.
 * updateDate also runs while the view is built when the profile already holds a dob. It stores the
 * date and enables continue only when the date lies at least 14 years back. Without a stored dob,
 * continue starts disabled.
 */
package obroro.survey.profile;

import androidx.core.content.ContextCompat;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.selralin.myrewardapp.R;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;

public class DateOfBirthFragment extends SurveyQuestionFragment {

    public Button dateBtn;
    public Button continueBtn;
    /**
     * Starts at the current moment, so the picker opens on today until a date is chosen or loaded;
     * its time of day carries into every date built from it.
     */
    public Calendar myCalendar = Calendar.getInstance();
    /**
     * DatePicker reports a zero-based month, the same convention as Calendar.MONTH, so the value
     * is passed on unchanged.
     */
    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            updateDate(year, monthOfYear, dayOfMonth);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
            R.layout.obroro_fragment_what_dob,
            container, false);

        // The question number shown is index - 1.
        TextView questionNo = rootView
            .findViewById(ViewIds.obroro_fragment_what_dob_questionno);
        questionNo
            .setText(String.format(questionFormat, index - 1));

        continueBtn = rootView
            .findViewById(ViewIds.obroro_fragment_what_dob_continuebtn);
        continueBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interactionListener.onNext(index);
            }

        });

        Button previousBtn = rootView
            .findViewById(ViewIds.obroro_fragment_what_dob_previousbtn);
        previousBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                interactionListener.onPrevious(index);
            }
        });

        dateBtn = rootView
            .findViewById(ViewIds.obroro_fragment_what_dob_btn);
        dateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on myCalendar's fields, so reopening shows the last chosen date, even one
                // rejected as too recent.
                new DatePickerDialog(DateOfBirthFragment.this.getActivity(),
                    R.style.ADDialogTheme, dateSetListener,
                    myCalendar.get(Calendar.YEAR),
                    myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // This runs after dateBtn and continueBtn are assigned because updateDate uses both; a
        // stored dob is checked again and written back to the profile.
        if (ApiClient.getProfile().dob != null) {
            Date date = ApiClient.getProfile().dob;

            myCalendar.setTime(date);
            updateDate(myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));
        } else {

            continueBtn.setEnabled(false);
            dateBtn.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.light_text_color));
        }

        return rootView;
    }

    /**
     * Only the year, month and day fields are replaced, and the time of day already in myCalendar
     * stays. That time takes part in the comparison with a cutoff that carries the current time of
     * day.
     */
    public final void updateDate(int year, int month, int day) {

        String dateFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(
            dateFormat, Locale.US);

        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, day);
        dateBtn.setText(sdf.format(myCalendar.getTime()));

        Date userDate = myCalendar.getTime();
        final Calendar c = Calendar.getInstance();

        // Minimum age of participant should be 14 years
        c.add(Calendar.YEAR, -14);
        // The cutoff is now minus 14 years, and a birth date on or before it passes. For example,
        // a date one day after the cutoff shows the toast and disables continue.
        Date minimumValidDate = c.getTime();
        if (userDate.compareTo(minimumValidDate) == -1
            || userDate.compareTo(minimumValidDate) == 0) {
            // event date is on or before the minimum valid dob date
            ApiClient.getProfile().dob = myCalendar.getTime();

            continueBtn.setEnabled(true);
            dateBtn.setTextColor(ContextCompat.getColor(requireContext(),
                android.R.color.black));
        } else {
            // A rejected date leaves the profile's dob untouched, so an earlier valid date stays
            // stored while the button shows the rejected one.
            Toast.makeText(getActivity(),
                "You should be atleast 14 years of age.",
                Toast.LENGTH_SHORT).show();
            continueBtn.setEnabled(false);
            dateBtn.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.light_text_color));
        }
    }
}
