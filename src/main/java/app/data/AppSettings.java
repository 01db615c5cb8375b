/*
 * Holds shared, mutable string settings in one object that is created lazily.
 */
package app.data;

public class AppSettings{

  public static AppSettings instance;

  public String appId;

  public String secretKey;

  public String userId;

  public String quaternary;

  public String quinary;

  public String senary;

  /**
   * Synchronized so that concurrent first calls do not each construct an object.
   */
  public static synchronized AppSettings getInstance() {
    if (instance == null) instance = new AppSettings();
    return instance;
  }

}
