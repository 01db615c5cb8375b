/* Stand-in: AdColony's banner view: a plain placeholder ad of the requested size. */
package com.adcolony.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdColonyAdView extends TextView {
  public AdColonyAdView(Context context, AdColonyAdSize size) {
    super(context);
    float density = context.getResources().getDisplayMetrics().density;
    setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
    setText("Ad");
    setGravity(Gravity.CENTER);
    setTextColor(Color.BLACK);
    setBackgroundColor(Color.LTGRAY);
  }
}
