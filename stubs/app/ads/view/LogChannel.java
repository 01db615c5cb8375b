/* Stand-in: an AdColony log channel: its level (0 error .. 3 debug) and flag. */
package app.ads.view;

public class LogChannel {
  public static final LogChannel ERROR = new LogChannel(0, true);

  public final int level;
  public final boolean enabled;

  public LogChannel(int level, boolean enabled) {
    this.level = level;
    this.enabled = enabled;
  }
}
