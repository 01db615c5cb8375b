/* Stand-in: AdColony's banner listener. */
package app.ads.view;

public abstract class f {
  public abstract void onRequestFilled(d ad);

  public void onRequestNotFilled(o_2 zone) {}
}
