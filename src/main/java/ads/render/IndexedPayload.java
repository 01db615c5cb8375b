package ads.render;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/** Values stored by index, read from a JSON array. */
public abstract class IndexedPayload<K, V> {
    public abstract HashMap<K, V> toMap();

    /** Reads a JSON array into index to value (numbers as Long); null when it is not one. */
    @SuppressWarnings("unchecked")
    public static <K, V> HashMap<K, V> parse(String text) {
        try {
            JSONArray array = new JSONArray(text);
            HashMap<Integer, Object> map = new HashMap<>();
            for (int i = 0; i < array.length(); i++) {
                Object value = array.get(i);
                map.put(i, value instanceof Number ? (Object) ((Number) value).longValue() : value);
            }
            return (HashMap<K, V>) map;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
