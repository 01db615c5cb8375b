/*
 * Holds a single Long parsed from JSON text by the inherited parse, and turns it back into a map
 * keyed by 0.
 */
package ads.render;

import java.util.HashMap;

public class LongValueMap extends ValueMap<Integer, Long> {
    public Long value;

    public LongValueMap(String jsonData) {
        HashMap parsedData = parse(jsonData);
        if (parsedData != null) {
            // The single value is stored under key 0.
            this.value = (Long) parsedData.get(0);
        }
    }

    @Override
    public HashMap<Integer, Long> toMap() {
        // Always yields one entry under key 0, even when value is null.
        HashMap<Integer, Long> map = new HashMap<>();
        map.put(Integer.valueOf(0), this.value);
        return map;
    }
}
