/* Stand-in: an AdColony ad result, kept by ad id. */
package app.ads.view;

public class AdResult {}
