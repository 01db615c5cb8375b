/*
 * Stand-in for the ads runtime's service connection tracker (play-services-ads is not served): binds and unbinds
 * through the context.
 */
package ads.common.connection;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public final class ServiceBinder {
  private static final ServiceBinder instance = new ServiceBinder();

  public static ServiceBinder getInstance() {
    return instance;
  }

  public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
    return context.bindService(intent, connection, flags);
  }

  public void unbindService(Context context, ServiceConnection connection) {
    context.unbindService(connection);
  }
}
