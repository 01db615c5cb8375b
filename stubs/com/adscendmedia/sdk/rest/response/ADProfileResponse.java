/* Stand-in for the survey SDK's vendor model (com.adscendmedia.sdk is not served): an offer wall's settings. */
package com.adscendmedia.sdk.rest.response;

public class ADProfileResponse {
    public String currencyName;
    public boolean showCurrency;
    public boolean isProfileSurveys;
    public Customization customization;

    /** The wall's colours and background image. */
    public static class Customization {
        public String general_button_support_email_send_static;
        public String general_button_support_email_send_on_press;
        public String offerwall_background_color;
        public String offerwall_background_image;
    }
}
