/*
 * Background task that saves a fixed request count to shared preferences under
 * "request_in_session_count". Each run overwrites the previous value.
 */
package ads.render;

import android.content.Context;
import android.content.SharedPreferences;

public final class RequestCountStore extends BackgroundTask {

  public final Context context;

  public final int requestCount;

  public RequestCountStore(Context context, int requestCount) {
    super(null);
    this.context = context;
    this.requestCount = requestCount;
  }

  @Override
  public void persistRequestCount() {
    SharedPreferences.Editor editor = AdLog.getSharedPreferences(context).edit();
    editor.putInt("request_in_session_count", requestCount);
    // apply() writes to disk asynchronously, so a read right after may not yet see the value on
    // disk.
    editor.apply();
  }
}
