/* Stand-in: a handler of messages from AdColony's native layer. */
package app.ads.view;

public interface MessageListener {
  void onMessage(AdMessage message);
}
