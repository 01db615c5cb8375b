package app.veldavex.sdk.errors;

/**
 * How grave an SdkException is. A CONFIGURATION error closes the offer activity instead of showing
 * a message (see BaseOfferActivity.showError).
 */
public enum ErrorLevel {
    ERROR,
    CRITICAL,
    CONFIGURATION
}
