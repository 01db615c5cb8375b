/* Stand-in: an AdColony banner request, by ad id. */
package app.ads.view;

public class BannerAdRequest {
  public String id;
}
