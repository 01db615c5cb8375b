package ads.render;


/** Reports an uncaught exception. */
public interface ExceptionReporter {
    void report(Throwable error);
}
