/* Stand-in: the base of AdColony's ad views. */
package app.ads.view;

public abstract class AdViewBase {}
