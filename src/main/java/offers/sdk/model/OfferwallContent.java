package offers.sdk.model;

import java.util.List;

/** The offers of one ad slot, as the server sends them. */
public class OfferwallContent extends OfferwallModel {

    public List<Offer> offers;

    public static class Offer {
        public String name;
        public String description;
        public String url;
        public int coins;
    }
}
