/* Stand-in: AdColony's interstitial listener (the stand-in's ads don't expire). */
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
  public abstract void onRequestFilled(AdColonyInterstitial ad);

  public void onRequestNotFilled(AdColonyZone zone) {}

  public void onExpiring(AdColonyInterstitial ad) {}
}
