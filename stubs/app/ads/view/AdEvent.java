/* Stand-in: an AdColony ad event. */
package app.ads.view;

public class AdEvent {}
