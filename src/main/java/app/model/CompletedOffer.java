/*
 * Holds one completed offer as Gson fills it from JSON, each public field taking the value of the
 * key named in its SerializedName annotation, and renders all six fields as one labelled line for
 * logs or display.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * This class models an Offer that has been completed by the user.
 */
public class CompletedOffer {

    @SerializedName("completed_at")
    public String completedAt;

    @SerializedName("offer_name")
    public String offerName;

    @SerializedName("subject_id")
    public String subjectId;

    @SerializedName("email")
    public String email;

    @SerializedName("message")
    public String message;

    @SerializedName("name")
    public String name;

    /**
     * Fields that the JSON left unset print as the word null, since StringBuilder appends a null
     * String that way.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Name: ");
        sb.append(name);
        sb.append(" email: ");
        sb.append(email);
        sb.append(" subject: ");
        sb.append(subjectId);
        sb.append(" completed at: ");
        sb.append(completedAt);
        sb.append(" offer name: ");
        sb.append(offerName);
        sb.append(" message: ");
        sb.append(message);
        return sb.toString();
    }
}
