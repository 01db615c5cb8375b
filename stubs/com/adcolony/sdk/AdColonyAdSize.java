/* Stand-in: AdColony's ad size (the SDK is not served); BANNER is the banner, in dp. */
package com.adcolony.sdk;

public class AdColonyAdSize {
  public static final AdColonyAdSize BANNER = new AdColonyAdSize(320, 50);

  public final int width;
  public final int height;

  public AdColonyAdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
