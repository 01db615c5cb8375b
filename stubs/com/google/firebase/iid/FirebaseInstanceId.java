/*
 * Stand-in for Firebase Instance ID (firebase-iid is not served, and a real push token needs Google Play
 * services): the instance, and a task with this app's token, one per process.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

  private static final FirebaseInstanceId instance = new FirebaseInstanceId();

  private final String token = "token-" + UUID.randomUUID();

  public static FirebaseInstanceId getInstance() {
    return instance;
  }

  public Task<InstanceIdResult> getInstanceId() {
    return Tasks.forResult(new InstanceIdResult(token));
  }
}
