package ads.render;


/** Stand-in (Google Mobile Ads runtime, not served): the ad click listener. */
public interface AdClickListener {
    void onAdClicked();
}
