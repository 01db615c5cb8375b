/* Stand-in: AdColony's ad options (the confirmation and results dialogs, and the options as JSON); the stand-in shows neither dialog. */
package com.adcolony.sdk;

import org.json.JSONObject;

public class AdColonyAdOptions {
  public boolean confirmationEnabled;
  public boolean resultsEnabled;
  public JSONObject options = new JSONObject();
}
