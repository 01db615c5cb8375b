/*
 * Bottom sheet showing one offer, built from values passed to the constructor: logo, name,
 * description, instruction, disclaimer and point reward. onCreateView inflates the layout, fills
 * the views, loads the logo with Glide and wires two buttons. The close button just dismisses the
 * sheet. The earn button opens the offer link with ACTION_VIEW and then dismisses. A disclaimer
 * equal to the literal text "null" hides both the disclaimer and its title.
 */
package rewards.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selralin.myrewardapp.R;

public class OfferSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
// ---------------------------------------------
  // PUBLIC VARIABLES
  // ---------------------------------------------

 public int points;
  /**
   * Each is set once in the constructor and read in onCreateView. The disclaimer must not be null,
   * because equals is called on it.
   */
  public String imageUrl, description, linkUrl, name, instruction, disclaimer;
  public View rootView;
  public ImageView logoView;
  public TextView nameView, descriptionView, disclaimerView, instructionView;
  public Button earnButton;

 // ---------------------------------------------
  // MAIN METHODS
  // ---------------------------------------------

  public OfferSheet(String logo, String name, String url, String instruction, String description, String disclaimer, int points) {
    this.imageUrl = logo;
    this.name = name;
    this.linkUrl = url;
    this.instruction = instruction;
    this.description = description;
    this.disclaimer = disclaimer;
    this.points = points;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Sets the window background before inflating; onCreate repeats it, since the dialog window may not
    // exist yet at either point alone.
    getActivity().getWindow().setBackgroundDrawableResource(com.payoutfast.earnmoneynow.R.drawable.whitecard);
    // Inflated with attachToRoot false, because the fragment adds the returned view to its
    // container itself.
    rootView = inflater.inflate(R.layout.offerwallsheet, container, false);
    logoView = rootView.findViewById(R.id.logo);
    nameView = rootView.findViewById(R.id.name);
    descriptionView = rootView.findViewById(R.id.description);
    instructionView = rootView.findViewById(R.id.instruction);
    disclaimerView = rootView.findViewById(R.id.discamler);
    earnButton = rootView.findViewById(R.id.earnpoint);
    nameView.setText(name);
    descriptionView.setText(description);
    instructionView.setText(instruction);
    disclaimerView.setText(disclaimer);
    // The label is built by string concatenation; for example, points 50 gives "Earn +50 Points".
    earnButton.setText("Earn +"+String.valueOf(points)+" Points");
    Glide.with(getActivity()).load(imageUrl).into(logoView);
    // Matches only the four-character text "null". A disclaimer reference that is actually null
    // would throw here instead.
    if(disclaimer.equals("null")){
      rootView.findViewById(R.id.discamlertitle).setVisibility(View.GONE);
      disclaimerView.setVisibility(View.GONE);
    }
    rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        OfferSheet.this.dismiss();
      }
    });
    earnButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link is parsed as it is. Starting the activity throws if no installed app handles
        // this intent.
        intent.setData(Uri.parse(linkUrl));
        OfferSheet.this.startActivity(intent);
        // Dismisses right after launching the link, so the sheet is closed when the user comes
        // back.
        OfferSheet.this.dismiss();
      }
    });
    return rootView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivity().getWindow().setBackgroundDrawableResource(com.payoutfast.earnmoneynow.R.drawable.whitecard);
  }
}
