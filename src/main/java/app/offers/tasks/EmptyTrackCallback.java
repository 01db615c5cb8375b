/*
 * Supplies the TrackCallback class that ImpressionTask casts its callback to; it keeps no state.
 */
package app.offers.tasks;

public class EmptyTrackCallback implements ImpressionTracker.TrackCallback {

    public EmptyTrackCallback(ImpressionTracker impressionTracker) {
    }
}
