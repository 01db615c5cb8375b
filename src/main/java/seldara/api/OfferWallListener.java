/*
 * Callbacks for offer wall state changes, for its closing and for points rewarded.
 */
package seldara.api;

public interface OfferWallListener {
    void onOfferWallStateChanged(int state);

    void onOfferWallClosed();

    void onOfferWallReward(int points);
}
