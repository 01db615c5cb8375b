package com.google.android.gms.ads;

/** Stand-in of the Google Mobile Ads AdSize: width and height in dp. */
public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
