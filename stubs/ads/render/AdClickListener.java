package ads.render;


/** Stand-in (Google Mobile Ads runtime, not served): the ad click listener; m() is a click. */
public interface AdClickListener {
    void m();
}
