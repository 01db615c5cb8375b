/*
 * Uncaught-exception handler that first passes the throwable to an ExceptionReporter and then
 * forwards it to the previously installed handler, if there is one, so the normal crash path still
 * runs.
 */
package ads.render;

import java.lang.Thread.UncaughtExceptionHandler;

public class ExceptionReporterHandler implements UncaughtExceptionHandler {
    public final UncaughtExceptionHandler defaultHandler;

    public final ExceptionReporter reporter;

    public ExceptionReporterHandler(ExceptionReporter reporter, UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.reporter = reporter;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            this.reporter.report(e);
        } catch (Throwable throwable) {
            try {
                AdLog.log("AdMob exception reporter failed reporting the exception.");
            } catch (Throwable th) {
                if (this.defaultHandler != null) {
                    this.defaultHandler.uncaughtException(t, e);
                }
                throw th;
            }
        }
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
        }
    }
}
