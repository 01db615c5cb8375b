/* Stand-in: the offer wall's error view (vendor class), a line of text that shows an error message. */
package com.veldavex.sdk.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class ErrorView extends TextView {
  public ErrorView(Context context) {
    super(context);
    setTextColor(Color.rgb(176, 0, 32));
    setVisibility(GONE);
  }

  public void showMessage(String message) {
    setText(message);
    setVisibility(VISIBLE);
  }
}
