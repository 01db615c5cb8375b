/*
 * Stand-in for the survey SDK's vendor host activity (com.adscendmedia.sdk is not served). Its start extras give the
 * publisher id, the adwall id and the user id, which it sets on ApiClient. It shows the survey list first; the list's
 * dismiss (no profile yet) or market-research mode leads to the profile flow: screens 0-1 introduce it, 2-18 are the
 * 17 questions, 19 submits the profile and 20 asks to verify the email, after which the survey list returns.
 */
package com.adscendmedia.sdk.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.offers.sdk.ui.ProfileQuestionsInteractionListener;
import app.wrapper.DismissListener;
import com.selralin.myrewardapp.R;
import java.util.ArrayList;
import java.util.Arrays;
import obroro.sdk.net.ApiClient;
import obroro.survey.profile.*;

public class MarketResearchActivity extends AppCompatActivity implements ProfileQuestionsInteractionListener, DismissListener {
    public static final String PUBLISHER_ID = "publisher_id", ADWALL_ID = "adwall_id", USER_ID = "user_id",
        MARKET_RESEARCH = "market_research", OPTIONAL_PARAMS = "request_optional_params";
    /** The screen showing: -1 the survey list, else the profile flow's index. */
    public int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obroro_activity_market_research);
        setSupportActionBar((Toolbar) findViewById(R.id.obroro_activity_market_research_toolbar));
        setUp(getIntent());
        showSurveyList();
    }

    /** Points the SDK's requests at the publisher, adwall and user that the start extras give. */
    public static void setUp(Intent start) {
        ApiClient.userSegment = start.getStringExtra(PUBLISHER_ID);
        ApiClient.adwallSegment = ApiClient.publisherSegment = start.getStringExtra(ADWALL_ID);
        ApiClient.userId = start.getStringExtra(USER_ID);
        ApiClient.profileSegment = "4";
    }

    public void showSurveyList() {
        current = -1;
        SurveyListFragment list = new SurveyListFragment();
        Bundle args = new Bundle();
        args.putString(OPTIONAL_PARAMS, getIntent().getStringExtra(OPTIONAL_PARAMS));
        list.setArguments(args);
        list.marketResearchMode = getIntent().getStringExtra(MARKET_RESEARCH);
        getSupportFragmentManager().beginTransaction().replace(R.id.obroro_activity_market_research_frag_holder, list).commit();
    }

    public void showViewAt(int index, boolean forward) {
        Fragment[] screens = {new ProfileCreateFragment(), new GetStartedFragment(), new GenderQuestionFragment(),
            new DateOfBirthFragment(), new CountryQuestionFragment(), new MaritalQuestionFragment(),
            new HighestEducationFragment(), new PreTaxIncomeFragment(), new ResidenceFragment(),
            new EmploymentQuestionFragment(), new PrimaryOccupationFragment(), new HispanicDescentFragment(),
            new PetsQuestionFragment(), new ChildrenQuestionFragment(), new EthnicBackgroundFragment(),
            new DeviceOwnershipFragment(), new NameFragment(), new MailingAddressFragment(), new EmailFragment(),
            new ProcessAnswersFragment(), new VerifyEmailFragment()};
        Fragment screen = screens[index];
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putStringArrayList("questions_list",
            new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.survey_profile_questions))));
        screen.setArguments(args);
        current = index;
        setTitle(R.string.obroro_profile_title);
        getSupportFragmentManager().beginTransaction()
            .setTransition(forward ? FragmentTransaction.TRANSIT_FRAGMENT_OPEN : FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            .replace(R.id.obroro_activity_market_research_frag_holder, screen).commit();
    }

    @Override
    public void onDismiss() {
        showViewAt(0, true);
    }

    @Override
    public void onNext(int index) {
        showViewAt(index + 1, true);
    }

    @Override
    public void onPrevious(int index) {
        showViewAt(index - 1, false);
    }

    /** The profile is created (19), or the verify screen is left (20). */
    @Override
    public void onResponseSuccess(int index) {
        if (index < 20) {
            onNext(index);
        } else if (current == 20 && !isFinishing()) {
            showSurveyList();
        }
    }

    /** The server refused the profile's email: back to the email question. */
    @Override
    public void onResponseError(int index) {
        onPrevious(index);
    }

    @Override
    public void onBackPressed() {
        if (current <= 0) {
            super.onBackPressed();
        } else if (current >= 19) {
            showSurveyList();
        } else {
            onPrevious(current);
        }
    }
}
