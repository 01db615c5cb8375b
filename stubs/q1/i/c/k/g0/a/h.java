/*
 * Stand-in for Firebase Auth's API client (not served): b(call) gives the pending result of a user request,
 * a(pending, call) runs the request and completes it.
 */
package q1.i.c.k.g0.a;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class h {

  public TaskCompletionSource<Void> b(w0 call) {
    return new TaskCompletionSource<>();
  }

  public Task<Void> a(TaskCompletionSource<Void> pending, w0 call) {
    call.run();
    pending.setResult(null);
    return pending.getTask();
  }
}
