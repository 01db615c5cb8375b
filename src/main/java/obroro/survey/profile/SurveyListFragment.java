package obroro.survey.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.adscendmedia.sdk.rest.model.Survey;
import com.adscendmedia.sdk.ui.MarketResearchActivity;
import com.adscendmedia.sdk.ui.SurveyView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.selralin.myrewardapp.R;
import obroro.res.ViewIds;
import obroro.sdk.net.ApiClient;
import app.wrapper.OfferWallWrapper;
import app.wrapper.DismissListener;
import obroro.survey.sdk.util.CompletedSurveysCallback;
import app.offers.sdk.util.Utils;

/**
 * A fragment that shows list of Surveys available for the user and renders them in a grid.
 */
public class SurveyListFragment extends Fragment {

    // Shown when no surveys are available.
    public TextView notAvailableText;

    // Spinning square image whenever Survey information is loading.
    public ProgressBar progressBar;

    // Retry button if Survey information failed to load for some reason
    public Button retryButton;

    // Message shown when loading the surveys failed.
    public TextView failedText;

    // An image that informs user that Surveys couldn't be loaded.
    public ImageView whoopsImage;

    // AD-id of the user's Android device.
    public String advertisingId;

    // Bunch of Survey called `Offers` in Obroro API
    public ArrayList<Survey> surveys;

    // Adapter that feeds the surveys to the grid.
    public SurveyAdapter surveyAdapter;

    // Notified when the survey request finds nothing.
    public DismissListener interactionListener;

    public final String tag = Utils.makeTag(SurveyListFragment.class.getSimpleName());

    // When "1", the market research flow is opened instead of loading the surveys.
    public String marketResearchMode;
    // Optional request parameters read from the fragment arguments.
    public Hashtable<String, String> optionalParams = new Hashtable<>();

    // Fetches the advertising id in the background.
    public AdIdTask adIdTask;

    // Indicates if Survey infos are under loading process
    public boolean loading;

    /**
     * Resolves the advertising id off the main thread, then either opens market research or starts
     * the first survey load once the id is known.
     */
    public class AdIdTask extends AsyncTask<Void, Void, String> {

        /**
         * Fetches the advertising id of the device.
         * @param params : empty
         * @return the advertising id, or an empty string if it could not be retrieved
         */
        @Override
        public String doInBackground(Void... params) {
            // Any exception leaves the id as an empty string rather than null, so loadSurveys can
            // call length() on it and simply omits the device parameter.
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(SurveyListFragment.this.requireContext());
                advertisingId = adInfo.getId();
            } catch (Exception e) {
                Log.d(tag, "Could not retrieve Google Services AdID");
                advertisingId = "";
            }
            return advertisingId;
        }

        /**
         * Runs on the main thread after doInBackground. Only the value "1", compared ignoring
         * case, switches to market research; null or any other value loads the surveys.
         */
        @Override
        public void onPostExecute(String adid) {
            // If market-research mode is switched ON, take user to the Market Research Section
            if (marketResearchMode != null && marketResearchMode.equalsIgnoreCase("1")) {
                // In this mode the hosting activity must be a MarketResearchActivity, or this cast
                // throws ClassCastException.
                MarketResearchActivity mra = (MarketResearchActivity) getActivity();
                mra.showViewAt(ApiClient.getProfile().getLastFilledViewIndex(1),
                    true);
            }
            // If it's not canceled, load survey infos for this user.
            else if (!isCancelled()) {
                loadSurveys(SurveyListFragment.this);
            }
        }

    }

    /**
     * Loads the surveys for the given fragment.
     * @param obj : an Instance of Real {@linkplain SurveyListFragment} on which this subroutine is going to be called.
     */
    public static void loadSurveys(SurveyListFragment obj) {

        // Just give a heads-up that Survey infos are loading.
        obj.loading = true;

        // The "device" entry is added first, so an optional parameter with the same key replaces
        // it through putAll.
        Hashtable<String, String> params = new Hashtable<>();
        // Relies on AdIdTask having set advertisingId; the empty string from a failed lookup skips
        // the parameter.
        if (obj.advertisingId.length() > 0) {
            params.put("device", obj.advertisingId);
        }
        params.putAll(obj.optionalParams);

        // Enters the loading state with the spinner shown and every failure view hidden, so a
        // retry does not leave the earlier error on screen.
        obj.progressBar.setVisibility(View.VISIBLE);
        obj.retryButton.setVisibility(View.GONE);
        obj.failedText.setVisibility(View.GONE);
        obj.whoopsImage.setVisibility(View.GONE);
        ApiClient client = ApiClient.getInstance();
        String authKey = ApiClient.userSegment;
        String pubKey = ApiClient.adwallSegment;
        String userID = ApiClient.userId;
        // The result goes to SurveyLoadHandler, which clears loading and hides the spinner on both
        // success and failure.
        client.fetchSurveys(obj.requireContext(), authKey, pubKey, userID, params, new SurveyLoadHandler(obj));
    }

    /**
     * When {@linkplain SurveyListFragment} gets attached to the Activity.
     * @param context : Context of the application
     */
    @Override
    public void onAttach(Context context) {
        // The host must implement DismissListener; any other host fails at attach time instead of
        // later, when a response needs the listener.
        super.onAttach(context);
        if (context instanceof DismissListener) {
            this.interactionListener = (DismissListener) context;
        } else {
            throw new RuntimeException(
                context.toString() + " must implement SurveyListInteractionListener");
        }
    }

    /**
     * Releases the interaction listener and cancels the advertising id task.
     */
    @Override
    public void onDetach() {
        // Dropping the listener keeps a late 404 response from calling onDismiss on a detached
        // host, and cancelling the task stops it from starting a load.
        super.onDetach();
        interactionListener = null;
        adIdTask.cancel(true);
    }

    /**
     * Reads the optional parameters from the fragment arguments.
     * @param savedInstanceState : saved state of the fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional; without "request_optional_params" the map stays empty. The value
        // is a JSON object string parsed by Gson into the parameter map.
        if (getArguments() != null) {
            String optParamString = getArguments().getString("request_optional_params");
            if (optParamString != null) {
                Gson gson = new Gson();
                optionalParams = gson
                    .fromJson(optParamString,
                        Hashtable.class);
            }
        }
    }

    /**
     * Create {@linkplain SurveyListFragment}'s layout
     * @param inflater : Inflates the fragment layout
     * @param container : A container that can host {@linkplain SurveyListFragment} object
     * @param savedInstanceState : Unused
     * @return Container Layout
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(
            R.layout.obroro_fragment_survey_list,
            container, false);

        // loadSurveys and SurveyLoadHandler use these views without null checks, so each id must
        // exist in this layout.
        GridView grid = (GridView) rootView.findViewById(
            ViewIds.obroro_fragment_survey_list_collectionview);
        notAvailableText = (TextView) rootView.findViewById(
            ViewIds.obroro_fragment_survey_list_not_available);
        progressBar = (ProgressBar) rootView.findViewById(
            ViewIds.obroro_fragment_survey_list_progressbar);
        retryButton = (Button) rootView.findViewById(
            ViewIds.obroro_fragment_survey_list_retrybtn);
        failedText = (TextView) rootView.findViewById(
            ViewIds.obroro_fragment_survey_list_failed);
        whoopsImage = (ImageView) rootView.findViewById(
            ViewIds.obroro_fragment_survey_list_whoops);

        ViewGroup logoLayout = (ViewGroup) rootView.findViewById(
            ViewIds.obroro_logo_root);
        // Tapping the logo opens an external web page through ACTION_VIEW.
        logoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://surveys.example/publishers"));
                startActivity(intent);
            }
        });

        surveys = new ArrayList<>();
        // The adapter wraps this same list, so SurveyLoadHandler only appends to surveys and calls
        // notifyDataSetChanged. Resource 0 is unused because getView inflates its own item layout.
        surveyAdapter = new SurveyAdapter(requireContext(), 0, surveys);
        grid.setAdapter(surveyAdapter);

        // Retrieve the advertising id of the device, then load the surveys.
        adIdTask = new AdIdTask();
        // The first load starts from onPostExecute, after the id lookup, not here.
        adIdTask.execute();

        // Reload the surveys when retry is pressed.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry reuses the advertising id that was already fetched.
                loadSurveys(SurveyListFragment.this);
            }
        });
        return rootView;
    }

    /**
     * SurveyListFragment Adapter.
     */
    public class SurveyAdapter extends ArrayAdapter<Survey> {
        public SurveyAdapter(Context context, int resource, List<Survey> objects) {
            super(context, resource, objects);
        }

        /**
         * Rows are SurveyView items; a recycled convertView is reused and only rebound to the new
         * model and click handler.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SurveyView view = (SurveyView) convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = (SurveyView) inflater.inflate(R.layout.obroro_surveys_list_item, null);
            }
            final Survey model = this.getItem(position);
            view.setModel(model);
            view.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while a load runs, since the list can be cleared and
                    // refilled during it.
                    if (loading) {
                        return;
                    }
                    final Survey model = getItem(position);
                    Log.d("clicked url: ", model.clickURL);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(model.clickURL));
                    // Request code 1 marks the return from a survey, so onActivityResult refreshes
                    // completions and the list.
                    startActivityForResult(intent, 1);
                }
            });
            return view;
        }
    }

    /**
     * This subroutine is to check and maintain, surveys take-status.
     * @param requestCode : An integer that carries requestCode
     * @param resultCode : An integer that carries resultCode
     * @param data : Self-explanatory
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only returns from a survey opened by the grid are handled; resultCode and data are not
        // checked.
        if (requestCode == 1) {
            OfferWallWrapper.fetchCompletedOffers(requireContext(), ApiClient.userSegment, ApiClient.publisherSegment, ApiClient.userId,
                new CompletedSurveysCallback() {
                    @Override
                    public void onSuccess(ArrayList<Map<String, String>> response) {
                        // Each entry becomes one toast, with the key reported as completed and the
                        // value as its currency, and is then removed from the response map.
                        if (response != null) {
                            for (Map<String, String> csm : response) {
                                Iterator<Map.Entry<String, String>> iterator = csm.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, String> entry = iterator.next();
                                    Toast.makeText(requireContext(), entry.getKey()
                                        + " has been completed with currency "
                                        + entry.getValue(), Toast.LENGTH_SHORT
                                    ).show();
                                    iterator.remove();
                                }
                            }
                        }
                        // Reset survey items before reloading
                        surveys.clear();
                        surveyAdapter.notifyDataSetChanged();
                        // SurveyLoadHandler appends to surveys, so without the clear above each
                        // return would show the old surveys twice.
                        loadSurveys(SurveyListFragment.this);
                    }

                    @Override
                    public void onFailure(Object response) {
                        // On failure the list is left as it was and no reload starts.
                        Log.d("ObroroMediaWrapper", "getCompletedSurveys onFailure()");
                    }
                }
            );
        }
    }
}
