/*
 * Static entry points that take an OfferWallListener, with or without an int mode.
 */
package seldara.api;

public final class OfferWallNotifier {
    public static void addListenerWithMode(OfferWallListener lis, int mode) {

    }

    public static void addListener(OfferWallListener lis) {

    }
}
