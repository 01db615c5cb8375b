/*
 * A concrete AdViewBase subclass with only a no-argument constructor and no added behavior.
 */
package app.ads.view;

public class BaseAdView extends AdViewBase
{
    public BaseAdView()
    {
    }
}
