/* Stand-in for the survey SDK's vendor row view (com.adscendmedia.sdk is not served): one survey of the list. */
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.adscendmedia.sdk.rest.model.Survey;
import com.selralin.myrewardapp.R;

public class SurveyView extends LinearLayout {
    public View clickArea;

    public SurveyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModel(Survey survey) {
        clickArea = this;
        ((TextView) findViewById(R.id.obroro_survey_list_item_name)).setText(survey.name);
        ((TextView) findViewById(R.id.obroro_survey_list_item_credits)).setText(survey.payout);
        ((TextView) findViewById(R.id.obroro_survey_list_item_minutes)).setText(survey.minutes + " min");
    }
}
