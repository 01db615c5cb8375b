package com.seldara.android.internal.data;

public final class Offers {

  /**
   * The points earned on the offer wall opened with a salt and not yet reported.
   */
  public static final class OfferCompletion {
    public int amount;
  }
}
