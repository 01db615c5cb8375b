/*
 * Holds the integer ids of string-array resources, one public static final int per name. Of these,
 * only survey_profile_question_ids has a constant initializer. All the rest are blank finals that
 * the static block assigns, so they are not compile-time constants and cannot be used as switch
 * case labels. Together the thirty fields cover 2130903044 through 2130903073 with no gaps.
 * Several names come in pairs, an answers or text list next to an _ids list, and their numbers sit
 * next to each other.
 */
package obroro.res;

public final class StringIds {

    /**
     * Declared apart from the others, but its value 2130903070 falls between
     * survey_profile_pretax_income_ids at 2130903069 and survey_profile_questions at 2130903071.
     * Because it is a constant expression, javac copies this number into any class that reads it.
     */
    public static final int survey_profile_question_ids = 2130903070;

    /**
     * These twenty-nine blank finals must each be assigned exactly once in the static block below,
     * or the class does not compile.
     */
    public static final int support_answers;
    public static final int support_questions;
    public static final int support_subjects;
    public static final int support_tabs;
    public static final int survey_primary_occupation;
    public static final int survey_primary_occupation_ids;
    public static final int survey_profile_children_answers;
    public static final int survey_profile_children_ids;
    public static final int survey_profile_countries;
    public static final int survey_profile_countries_codes;
    public static final int survey_profile_current_employment;
    public static final int survey_profile_current_employment_ids;
    public static final int survey_profile_device_ids;
    public static final int survey_profile_devices;
    public static final int survey_profile_ethnic_answers;
    public static final int survey_profile_ethnic_ids;
    public static final int survey_profile_highest_education;
    public static final int survey_profile_highest_education_ids;
    public static final int survey_profile_hispanic_answers;
    public static final int survey_profile_hispanic_ids;
    public static final int survey_profile_marital_answers;
    public static final int survey_profile_marital_ids;
    public static final int survey_profile_pet_ids;
    public static final int survey_profile_pets_answers;
    public static final int survey_profile_pretax_income;
    public static final int survey_profile_pretax_income_ids;
    public static final int survey_profile_questions;
    public static final int survey_profile_residence;
    public static final int survey_profile_residence_ids;

    static {
        // The assignments rise by one each, from 2130903044 to 2130903069, skip 2130903070, which
        // survey_profile_question_ids holds, and end at 2130903073.
        support_answers = 2130903044;
        support_questions = 2130903045;
        support_subjects = 2130903046;
        support_tabs = 2130903047;
        survey_primary_occupation = 2130903048;
        survey_primary_occupation_ids = 2130903049;
        survey_profile_children_answers = 2130903050;
        survey_profile_children_ids = 2130903051;
        survey_profile_countries = 2130903052;
        survey_profile_countries_codes = 2130903053;
        survey_profile_current_employment = 2130903054;
        survey_profile_current_employment_ids = 2130903055;
        survey_profile_device_ids = 2130903056;
        survey_profile_devices = 2130903057;
        survey_profile_ethnic_answers = 2130903058;
        survey_profile_ethnic_ids = 2130903059;
        survey_profile_highest_education = 2130903060;
        survey_profile_highest_education_ids = 2130903061;
        survey_profile_hispanic_answers = 2130903062;
        survey_profile_hispanic_ids = 2130903063;
        survey_profile_marital_answers = 2130903064;
        survey_profile_marital_ids = 2130903065;
        survey_profile_pet_ids = 2130903066;
        survey_profile_pets_answers = 2130903067;
        survey_profile_pretax_income = 2130903068;
        survey_profile_pretax_income_ids = 2130903069;
        survey_profile_questions = 2130903071;
        survey_profile_residence = 2130903072;
        survey_profile_residence_ids = 2130903073;
    }
}
