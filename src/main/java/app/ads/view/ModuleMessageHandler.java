/*
 * Forwards each AdMessage to AdLog.log, passing the module int and message string read from the
 * message data.
 */
package app.ads.view;

public final class ModuleMessageHandler implements MessageListener {

    @Override
    public void onMessage(AdMessage message) {
        AdLog.log(message.data.optInt("module"), 3, message.data.optString("message"), false);
    }
}
