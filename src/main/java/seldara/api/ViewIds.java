/*
 * Holds the integer ids of views used by the ad screens. Every field is a blank final assigned in
 * the static block, so none is a compile-time constant. Each is read from this class at run time
 * and cannot be used as a switch case label.
 */
package seldara.api;

public final class ViewIds {

    public static final int containter;
    public static final int content;
    public static final int details;
    public static final int download_button;
    public static final int duration_text;
    public static final int exit_button;
    public static final int icon;
    public static final int image;
    public static final int progress;
    public static final int reviews_count;
    public static final int title;
    public static final int video;
    public static final int webView;

    static {
        // Field names such as containter are used exactly as written. The values rise in
        // assignment order but with gaps, as from 2131362063 to 2131362090, so an id is never
        // derived from its neighbour.
        containter = 2131362062;
        content = 2131362063;
        details = 2131362090;
        download_button = 2131362098;
        duration_text = 2131362102;
        exit_button = 2131362118;
        icon = 2131362176;
        image = 2131362182;
        progress = 2131362308;
        reviews_count = 2131362325;
        title = 2131362419;
        video = 2131362445;
        webView = 2131362458;
    }
}
