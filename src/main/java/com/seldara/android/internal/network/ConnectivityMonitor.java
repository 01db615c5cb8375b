package com.seldara.android.internal.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seldara.android.internal.InstanceCache;

import java.util.ArrayList;
import java.util.List;

/**
 * One monitor per context, taken from the instance cache. The system broadcast receiver is
 * registered only while at least one listener exists.
 */
public final class ConnectivityMonitor {

  public static final InstanceCache<ConnectivityMonitor, Context> instanceCache = new InstanceCache<>(ConnectivityMonitor::new);

  public final List<ConnectivityListener> listeners = new ArrayList<>();
  public final ConnectivityReceiver receiver = new ConnectivityReceiver();
  public final ConnectivityManager connectivityManager;
  public final Context context;

  public static ConnectivityMonitor getInstance(Context context) {
    return instanceCache.get(context);
  }

  public ConnectivityMonitor(Context context) {
    this.context = context.getApplicationContext();
    this.connectivityManager =
        (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  public void addListener(ConnectivityListener listener) {
    if (listeners.isEmpty()) {
      // Registering on the first listener and unregistering on the last removal keep the two calls
      // paired.
      context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
    listeners.add(listener);
  }

  public boolean isConnected() {
    final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  public void removeListener(ConnectivityListener listener) {
    // remove returns false for a listener that was never added, so an unmatched removal never
    // unregisters the receiver.
    if (listeners.remove(listener) && listeners.isEmpty()) {
      context.unregisterReceiver(receiver);
    }
  }

  public interface ConnectivityListener {
    void onConnected();

    void onDisconnected();
  }

  public final class ConnectivityReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The extra only marks the change; the state is re-read from the manager's active network,
      // so a change on another network leaves it as is. A missing extra leaves info null, which is
      // reported as disconnected.
      NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
      if (info != null) {
        info = connectivityManager.getActiveNetworkInfo();
      }

      boolean networkAvailable = false;
      if (info != null) {
        networkAvailable = info.isConnected();
      }

      // Every listener gets a callback on each broadcast, even when the state has not changed.
      for (ConnectivityListener listener : listeners) {
        if (networkAvailable) {
          listener.onConnected();
        } else {
          listener.onDisconnected();
        }
      }
    }
  }
}
