/*
 * Stand-in for Firebase Instance ID (firebase-iid is not served, and a real push token needs Google Play
 * services): h() the instance, a() a task with this app's token, one per process.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import q1.i.c.q.a;

public class FirebaseInstanceId {

  private static final FirebaseInstanceId instance = new FirebaseInstanceId();

  private final String token = "token-" + UUID.randomUUID();

  public static FirebaseInstanceId h() {
    return instance;
  }

  public Task<a> a() {
    return Tasks.forResult(new a(token));
  }
}
