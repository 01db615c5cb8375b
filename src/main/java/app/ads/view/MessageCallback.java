/*
 * A marker interface that declares no methods.
 */
package app.ads.view;

public interface MessageCallback
{
}
