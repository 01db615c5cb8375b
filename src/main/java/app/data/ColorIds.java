package app.data;

import com.selralin.myrewardapp.R;

/**
 * Colour ids of the offer-wall screens: the header (also the progress tint) and the two
 * alternating list rows.
 */
public final class ColorIds {

  public static final int ot_header_dg = R.color.ot_header_dg;
  public static final int ot_list_item_first = R.color.ot_list_item_first;
  public static final int ot_list_item_second = R.color.ot_list_item_second;
}
