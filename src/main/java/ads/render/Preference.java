package ads.render;

import android.content.SharedPreferences;

/** A flag of the ads SDK read from its preferences, with its default. */
public abstract class Preference {
    public final int source;
    public final String key;
    public final Object defaultValue;

    public Preference(int source, String key, Object defaultValue, Object unused) {
        this.source = source;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object getFromPreferences(SharedPreferences preferences);
}
