/*
 * Stand-in for Firebase Auth's API client (not served): newPendingResult(request) gives the pending result of a
 * user request, execute(pending, request) runs the request and completes it.
 */
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AuthApiClient {

  public TaskCompletionSource<Void> newPendingResult(UserRequest request) {
    return new TaskCompletionSource<>();
  }

  public Task<Void> execute(TaskCompletionSource<Void> pending, UserRequest request) {
    request.run();
    pending.setResult(null);
    return pending.getTask();
  }
}
