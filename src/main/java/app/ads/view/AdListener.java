/*
 * An abstract callback type with one handler for ad events and one for ad results.
 */
package app.ads.view;

public abstract class AdListener
{
    public abstract void onMessage(AdEvent event);
    public abstract void onResult(AdResult result);
}
