/* Stand-in for the survey SDK's vendor row view (com.adscendmedia.sdk is not served): a question and its answer. */
package com.adscendmedia.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.selralin.myrewardapp.R;

public class FAQView extends LinearLayout {
    public TextView question;
    public TextView answer;
    public boolean isExpanded;

    public FAQView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        question = findViewById(R.id.list_item_faq_question);
        answer = findViewById(R.id.list_item_faq_answer);
    }
}
