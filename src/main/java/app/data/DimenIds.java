package app.data;

import com.selralin.myrewardapp.R;

/**
 * Dimension ids of the offer-wall screens.
 */
public final class DimenIds {

  public static final int ot_img_rounded_in_pixels = R.dimen.ot_img_rounded_in_pixels;
}
