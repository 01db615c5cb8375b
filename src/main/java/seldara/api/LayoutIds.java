/*
 * Holds the integer ids of layout resources. Of these, only the close button and the two custom
 * card parts have constant initializers, and the static block assigns the other six.
 */
package seldara.api;

public final class LayoutIds {

    public static final int com_seldara_activity_ad_end;
    public static final int com_seldara_activity_video_ad;
    public static final int com_seldara_activity_web_view_ad;
    /**
     * These three are compile-time constants, copied into any class that reads them. The six
     * assigned in the static block are read from this class at run time, and all nine ids run
     * consecutively from 2131558478 to 2131558486.
     */
    public static final int com_seldara_close_button = 2131558481;
    public static final int com_seldara_custom_card_part1 = 2131558482;
    public static final int com_seldara_custom_card_part2 = 2131558483;
    public static final int com_seldara_fragment_ad_end_custom_card;
    public static final int com_seldara_fragment_ad_end_image;
    public static final int com_seldara_skip_button;

    static {
        com_seldara_activity_ad_end = 2131558478;
        com_seldara_activity_video_ad = 2131558479;
        com_seldara_activity_web_view_ad = 2131558480;
        com_seldara_fragment_ad_end_custom_card = 2131558484;
        com_seldara_fragment_ad_end_image = 2131558485;
        com_seldara_skip_button = 2131558486;
    }
}
