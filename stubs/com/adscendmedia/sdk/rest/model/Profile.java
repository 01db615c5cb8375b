/*
 * Stand-in for the survey SDK's vendor model (com.adscendmedia.sdk is not served): the survey profile the question
 * screens fill in. An unanswered choice is -1; getProfileJSON maps each answer through the ids list beside its
 * answers list (R.array *_ids, survey_profile_countries_codes) into the body the profile is created with.
 */
package com.adscendmedia.sdk.rest.model;

import android.content.Context;
import com.selralin.myrewardapp.R;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Profile {
    public String email, firstname, lastname, address1, address2, city, state, zip, gender;
    public Date dob, childDob;
    public int maritalAnswerIndex = -1, highestEducationIndex = -1, preTaxIndex = -1, residenceIndex = -1,
            currentEmploymentIndex = -1, occupationIndex = -1, hispanicIndex = -1, childrenAnswerIndex = -1,
            ethnicIndex = -1, countryIndex = -1;
    public int[] devicesOwnIndex = {-1, -1, -1, -1};
    public boolean[] petIndices = new boolean[9];

    public JSONObject getProfileJSON(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("email", email == null ? "" : email);
            json.put("first_name", firstname);
            json.put("last_name", lastname);
            json.put("address1", address1);
            json.put("address2", address2);
            json.put("city", city);
            json.put("state", state);
            json.put("zip", zip);
            json.put("gender", gender);
            json.put("dob", date(dob));
            json.put("country", id(context, R.array.survey_profile_countries_codes, countryIndex));
            json.put("marital_status", id(context, R.array.survey_profile_marital_ids, maritalAnswerIndex));
            json.put("education", id(context, R.array.survey_profile_highest_education_ids, highestEducationIndex));
            json.put("income", id(context, R.array.survey_profile_pretax_income_ids, preTaxIndex));
            json.put("residence", id(context, R.array.survey_profile_residence_ids, residenceIndex));
            json.put("employment", id(context, R.array.survey_profile_current_employment_ids, currentEmploymentIndex));
            json.put("occupation", id(context, R.array.survey_primary_occupation_ids, occupationIndex));
            json.put("hispanic", id(context, R.array.survey_profile_hispanic_ids, hispanicIndex));
            json.put("children", id(context, R.array.survey_profile_children_ids, childrenAnswerIndex));
            json.put("child_dob", date(childDob));
            json.put("ethnicity", id(context, R.array.survey_profile_ethnic_ids, ethnicIndex));
            String[] petIds = context.getResources().getStringArray(R.array.survey_profile_pet_ids);
            JSONArray pets = new JSONArray();
            for (int i = 0; i < petIndices.length; i++) {
                if (petIndices[i]) {
                    pets.put(petIds[i]);
                }
            }
            json.put("pets", pets);
            String[] deviceIds = context.getResources().getStringArray(R.array.survey_profile_device_ids);
            JSONArray devices = new JSONArray();
            for (int device : devicesOwnIndex) {
                if (device >= 0) {
                    devices.put(deviceIds[device]);
                }
            }
            json.put("devices", devices);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /** The first screen from the one given on (2..18 the questions, 19 the submit) that has no answer yet. */
    public int getLastFilledViewIndex(int from) {
        boolean[] filled = {gender != null, dob != null, countryIndex >= 0, maritalAnswerIndex >= 0,
            highestEducationIndex >= 0, preTaxIndex >= 0, residenceIndex >= 0, currentEmploymentIndex >= 0,
            occupationIndex >= 0, hispanicIndex >= 0, Arrays.toString(petIndices).contains("true"),
            childrenAnswerIndex >= 0, ethnicIndex >= 0, Arrays.stream(devicesOwnIndex).anyMatch(i -> i >= 0),
            firstname != null && !firstname.isEmpty(), address1 != null && !address1.isEmpty(),
            email != null && !email.isEmpty()};
        if (!Arrays.toString(filled).contains("true")) {
            return from;
        }
        for (int index = Math.max(from, 2); index < 19; index++) {
            if (!filled[index - 2]) {
                return index;
            }
        }
        return 19;
    }

    private static Object id(Context context, int idsArray, int index) {
        return index < 0 ? JSONObject.NULL : context.getResources().getStringArray(idsArray)[index];
    }

    private static Object date(Date date) {
        return date == null ? JSONObject.NULL : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
