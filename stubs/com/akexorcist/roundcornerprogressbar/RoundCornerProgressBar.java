/*
 * Stand-in for the RoundCornerProgressBar library view (not served): a horizontal android ProgressBar, which
 * does the work of the members the Wallet tab calls (setMax, setProgress, getProgress).
 */
package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundCornerProgressBar extends ProgressBar {

  public RoundCornerProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
  }
}
