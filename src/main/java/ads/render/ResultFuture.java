package ads.render;

import java.util.concurrent.CompletableFuture;

/** A future that its producer completes. */
public class ResultFuture<T> extends CompletableFuture<T> {
}
