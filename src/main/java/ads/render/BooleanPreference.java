/*
 * Reads a boolean setting from SharedPreferences under this preference's key, falling back to the
 * Boolean default passed to the constructor.
 */
package ads.render;

import android.content.SharedPreferences;

public final class BooleanPreference extends Preference {
    @Override
    public Object getFromPreferences(SharedPreferences sharedPreferences) {
        return Boolean.valueOf(sharedPreferences.getBoolean(this.key, ((Boolean) super.defaultValue).booleanValue()));
    }

    public BooleanPreference(int i, String str, Boolean bool) {
        super(i, str, bool, null);
    }
}
