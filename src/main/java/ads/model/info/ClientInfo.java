/*
 * Mutable data holder of four public String fields, null until assigned, without methods.
 */
package ads.model.info;

public class ClientInfo {

  public String sdkVersion;
  public String appVersion;
  public String platform;
  public String locale;
}
