package offers.sdk.model;

/** The config the server sends on init and refresh; the SDK keeps it and reads none of its fields. */
public class SdkConfig {
}
