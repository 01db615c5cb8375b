package ads.render;


/** The signal collection flags with their defaults (off). */
public final class Flags {
    public static final AdFlags.Flag<Boolean> asyncSignalsEnabled = new AdFlags.Flag<>(false);
    public static final AdFlags.Flag<Boolean> cachedSignalsEnabled = new AdFlags.Flag<>(false);
    public static final AdFlags.Flag<Boolean> signalCollectionEnabled = new AdFlags.Flag<>(false);
}
