package app.veldavex.sdk.core;

import app.offers.tasks.ReportTask;
import app.veldavex.sdk.models.types.OfferType;

/**
 * Reports a request whose answer the SDK could not read: the URL and the raw answer are posted to
 * the report URL of the offer type by a ReportTask, whose result is only logged.
 */
public class EventTracker implements ReportTask.ReportListener {

    public static EventTracker instance;

    public static synchronized EventTracker getInstance() {
        if (instance == null) instance = new EventTracker();
        return instance;
    }

    public void track(OfferType offerType, String url, String body) {
        ReportTask report = new ReportTask();
        report.offerType = offerType;
        report.request = url;
        report.response = body;
        report.new ReportSubmitTask(this).execute();
    }
}
