package app.veldavex.sdk.models;

import java.util.ArrayList;

/**
 * A missing-credit claim as FormSubmitter posts it: who claims, for which offer, what happened and
 * the URIs of the attached screenshots.
 */
public class FeedbackRequest {

    public String userKey;
    public long offerId;
    public String username;
    public String email;
    public String description;
    public ArrayList<String> photos = new ArrayList<>();
}
