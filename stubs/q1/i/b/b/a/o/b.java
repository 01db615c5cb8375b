package q1.i.b.b.a.o;

/** Stand-in of the Google Mobile Ads MediationAdapter: the lifecycle calls of every adapter. */
public interface b {
    void onDestroy();

    void onPause();

    void onResume();
}
