/* Stand-in: the banner listener of AdColony's banner demo. */
package app.demo.banner;

public interface BannerDemoListener {}
