package offers.sdk.model;

/** What an offer wall load hands to OfferwallListener. */
public class OfferwallModel {
}
