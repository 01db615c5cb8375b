/*
 * JsBridge is a ResultFuture that carries a public engine field of its type parameter, null until
 * assigned.
 */
package ads.render;

@Keep
public class JsBridgeHolder
{
	public static class JsBridge<JavascriptEngine> extends ResultFuture<JavascriptEngine>
	{
	public JsBridge(AdLoadTask task) {
	}
	public JavascriptEngine engine;
	}
}
