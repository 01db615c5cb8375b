/*
 * Shows the help questions and answers as a list whose rows expand when tapped. FaqAdapter reads
 * paired question and answer string arrays by position, and every row it binds starts collapsed.
 * The list's click listener flips a row's answer between GONE and VISIBLE and records this in the
 * row's isExpanded flag.
 */
package obroro.survey.profile;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.adscendmedia.sdk.ui.FAQView;

import com.selralin.myrewardapp.R;
import obroro.res.StringIds;
import obroro.res.ViewIds;

public class FaqFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View faqLayout = inflater.inflate(R.layout.obroro_fragment_faq, container,false);

        ListView faqList = (ListView) faqLayout.findViewById(ViewIds.fragment_faq_list);
        faqList.setAdapter(new FaqAdapter());
        faqList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows come from the obroro_list_item_faq layout inflated in getView, which is why
                // the tapped view is cast to FAQView.
                FAQView fv = (FAQView)view;
                //toggle expanding the answer field
                if(fv.isExpanded) {
                    fv.answer.setVisibility(View.GONE);
                } else {
                    fv.answer.setVisibility(View.VISIBLE);
                }
                // The flag is flipped after the visibility change, so it matches the answer's
                // current visibility.
                fv.isExpanded = !fv.isExpanded; //invert
            }
        });


        return faqLayout;
    }

    public class FaqAdapter extends BaseAdapter {
        public TypedArray questions;
        public TypedArray answers;

        public FaqAdapter() {
            // Both arrays come from the fragment's resources, so the adapter has to be built while
            // the fragment is attached.
            questions = getResources().obtainTypedArray(StringIds.support_questions);
            answers = getResources().obtainTypedArray(StringIds.support_answers);
        }

        @Override
        public int getCount() {
            // The row count comes from questions alone, so answers must hold at least as many
            // entries.
            return questions.length();
        }

        @Override
        public Object getItem(int i) {
            // The item and its id are both just the position, e.g. row 4 gives 4.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            //The actual question view in a list
            FAQView faq = (FAQView) view;

            //the view was not initialized yet, just create one
            if(view == null) {
                // A recycled row is reused as it is; a new one is inflated only when none is
                // passed in.
                faq = (FAQView)LayoutInflater.from(getActivity()).inflate(R.layout.obroro_list_item_faq,null);
            }

            //Set the data
            String ques = questions.getString(i);
            String ans = answers.getString(i);

            faq.question.setText(ques);
            faq.answer.setText(ans);
            // Because this resets every bound row, a recycled row never carries over the expanded
            // state of the row it last showed.
            faq.answer.setVisibility(View.GONE); //invisible by default when initialized
            faq.isExpanded = false; //it is defaulted to false

            return faq;
        }
    }
}
