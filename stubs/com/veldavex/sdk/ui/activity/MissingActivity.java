/*
 * Stand-in: the offer wall's missing-credit screen (vendor class). A form for one click of the history whose
 * credit did not arrive: name, e-mail, what was done, screenshots; the SDK's FormSubmitter posts the claim.
 */
package com.veldavex.sdk.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.veldavex.sdk.ui.view.ErrorView;

import app.data.AppSettings;
import app.image.DisplayOptions;
import app.image.ImageLoader;
import app.image.view.ImageViewWrapper;
import app.offers.tasks.FormSubmitter;
import app.ui.activity.BaseOfferActivity;
import app.ui.activity.ImageLoadListener;
import app.ui.activity.MissingActivityListener;
import app.ui.view.ContainerView;
import app.veldavex.sdk.errors.SdkException;
import app.veldavex.sdk.models.FeedbackRequest;

public class MissingActivity extends BaseOfferActivity implements TextWatcher {
  /** The thumbnails of the attached screenshots. */
  public ViewGroup thumbnails;
  /** The send button. */
  public View sendButton;
  public ErrorView errorView;
  public EditText username, email, description;
  public final FeedbackRequest request = new FeedbackRequest();

  public static void start(Context context, String currency, long offerId, String offerName, String clickId) {
    Intent intent = new Intent(context, MissingActivity.class).putExtra("currency", currency)
        .putExtra("offer_id", offerId).putExtra("offer_name", offerName).putExtra("click_id", clickId);
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /** The claim can be sent once the name, a valid e-mail and the description are given. */
  public static boolean canSubmit(MissingActivity activity) {
    return !TextUtils.isEmpty(activity.username.getText())
        && Patterns.EMAIL_ADDRESS.matcher(activity.email.getText()).matches()
        && !TextUtils.isEmpty(activity.description.getText());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    request.userKey = AppSettings.getInstance().userId;
    request.offerId = intent.getLongExtra("offer_id", 0);
    LinearLayout form = new LinearLayout(this);
    form.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setText("Missing " + intent.getStringExtra("currency") + ": " + intent.getStringExtra("offer_name"));
    form.addView(title);
    username = field(form, "Name");
    email = field(form, "E-mail");
    description = field(form, "What did you do?");
    Button attach = new Button(this);
    attach.setText("Attach screenshot");
    attach.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
      }
    });
    form.addView(attach);
    thumbnails = new LinearLayout(this);
    form.addView(thumbnails);
    Button send = new Button(this);
    send.setText("Send");
    send.setEnabled(false);
    send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        submit();
      }
    });
    sendButton = send;
    form.addView(send);
    errorView = new ErrorView(this);
    form.addView(errorView);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(form);
    setContentView(scroll);
  }

  private EditText field(LinearLayout form, String hint) {
    EditText field = new EditText(this);
    field.setHint(hint);
    field.addTextChangedListener(this);
    form.addView(field);
    return field;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
      String uri = data.getData().toString();
      request.photos.add(uri);
      ContainerView container = new ContainerView(this);
      ImageLoader.getInstance().displayImage(uri, new ImageViewWrapper(container.image, false),
          new DisplayOptions.Builder().build(), new ImageLoadListener(this, container), null);
    }
  }

  private void submit() {
    if (!isTimeElapsed(true)) {
      return;
    }
    request.username = username.getText().toString();
    request.email = email.getText().toString();
    request.description = description.getText().toString();
    progressDialog = ProgressDialog.show(this, null, "Sending…");
    new FormSubmitter().new SubmitTask(new MissingActivityListener(this)).execute(request);
  }

  public void hideProgress() {
    dismissProgress();
  }

  /** Errors without a view of their own show in this screen's. */
  @Override
  public void showError(SdkException exception, ErrorView view) {
    super.showError(exception, view != null ? view : errorView);
  }

  @Override
  public void afterTextChanged(Editable s) {
    sendButton.setEnabled(canSubmit(this));
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
