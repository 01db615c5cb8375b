package ads.render;


/** The runtime's flags with their defaults: the web view load timeout and single-block signal encryption. */
public final class AdFlags {
    public static final Flag<Long> WEBVIEW_LOAD_TIMEOUT_MS = new Flag<>(10000L);
    public static final Flag<Boolean> singleBlockEncryption = new Flag<>(false);

    public static class Flag<T> {
        public T value;

        public Flag(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }
}
