/*
 * Shows the referral screen from AppState: profile image, name, refer code and referral count.
 * Buttons copy the code, share the code with a message, and share the app's store listing through
 * a chooser. All values are read once when the view is created, so later changes to AppState
 * appear only after the view is recreated.
 */
package app.ui.refer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.selralin.myrewardapp.R;

import ads.model.info.AppState;

public class InviteFragment extends Fragment {
    public View rootView;

    public ImageView profileImage;
    public TextView nameView,referCountView;
    public TextView referCodeView;

    /**
     * Attaches an empty argument bundle; the fragment reads nothing from it.
     */
    public static InviteFragment newInstance() {
        Bundle args = new Bundle();
        InviteFragment fragment = new InviteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.invitefriends, container, false);
        profileImage = rootView.findViewById(R.id.profile);
        nameView = rootView.findViewById(R.id.name);
        referCountView = rootView.findViewById(R.id.refercount);
        referCodeView = rootView.findViewById(R.id.refercode);


        // Glide loads AppState.profile into the image, with the request scoped to the activity's
        // lifecycle.
        Glide.with(getActivity()).load(AppState.profile).into(profileImage);

        nameView.setText(AppState.name);
        referCodeView.setText(AppState.referCode);

        // The count is the size of AppState.referrals; for example, three entries shows "Referred
        // Friends : 3".
        referCountView.setText("Referred Friends : " + String.valueOf(AppState.referrals.size()));
        rootView.findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is in the finally block, so it runs whether or not the clipboard write
                // succeeds.
                try {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", AppState.referCode);
                    clipboard.setPrimaryClip(clip);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Toast.makeText(getActivity(),"Copied!",Toast.LENGTH_SHORT).show();
                }
            }
        });
        rootView.findViewById(R.id.invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareLink();
            }
        });
        rootView.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the code plus a fixed message as plain text without a chooser, so the
                // system either picks a target app or asks the user for one.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, AppState.referCode +" Use this refer code and earn 50 points");
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
        return rootView;
    }

    /**
     * The subject is the app name and the body is the store listing URL built from this package
     * name, offered through a chooser titled "Share With".
     */
    private void shareLink(){
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String shareBody = getString(R.string.app_name);;
        String shareSub = "https://play.google.com/store/apps/details?id="+getActivity().getPackageName();;
        share.putExtra(Intent.EXTRA_SUBJECT, shareBody);
        share.putExtra(Intent.EXTRA_TEXT, shareSub);
        startActivity(Intent.createChooser(share, "Share With"));
    }
}
