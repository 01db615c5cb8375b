/* Stand-in: AdColony's interstitial listener; a(o_2) is "not filled", a(k) "expiring" (the stand-in's ads don't expire). */
package app.ads.view;

public abstract class m {
  public abstract void onRequestFilled(k ad);

  public void a(o_2 zone) {}

  public void a(k ad) {}
}
