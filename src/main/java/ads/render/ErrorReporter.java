/*
 * Callback for reporting a throwable with a message; NoOpErrorReporter drops every report.
 */
package ads.render;

public interface ErrorReporter
{
	void reportError(Throwable throwable, String message);

	class NoOpErrorReporter implements ErrorReporter
	{
		@Override
		public void reportError(Throwable throwable, String message) {
		}
	}
}
