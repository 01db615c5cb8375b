/*
 * Mutable data holder: two public String fields and three int fields; strings start null, ints
 * start at zero.
 */
package ads.model.info;

public class DeviceInfo {

  public String title;
  public String description;
  public int count;
  public int flags;
  public int timeout;
}
