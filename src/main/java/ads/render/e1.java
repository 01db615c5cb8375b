package ads.render;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Play services task helpers the app uses by this name: a finished task with a result or with a failure.
 */
public class e1 {

    public static <T> Task<T> a(T result) {
        return Tasks.forResult(result);
    }

    public static <T> Task<T> a(Exception exception) {
        return Tasks.forException(exception);
    }
}
