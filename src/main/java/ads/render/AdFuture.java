package ads.render;

import java.util.concurrent.CompletableFuture;

/** A part of a native ad being fetched. */
public class AdFuture<T> extends CompletableFuture<T> {
    public static <T> AdFuture<T> of(T value) {
        AdFuture<T> future = new AdFuture<>();
        future.complete(value);
        return future;
    }
}
