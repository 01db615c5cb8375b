package app.data;

import com.selralin.myrewardapp.R;

/**
 * Layout ids of the offer-wall lists.
 */
public final class LayoutIds {

  public static final int ot_item_click = R.layout.ot_item_click;
  public static final int ot_item_offer = R.layout.ot_item_offer;
}
