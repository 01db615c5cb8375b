/*
 * Holds five config values stored under integer keys 0 to 4: toMap writes them under those keys,
 * and the constructor reads them back from a string parsed by IndexedPayload.parse. Any key that
 * is missing keeps the default "E", or -1 for timestamp.
 */
package ads.render;

import java.util.HashMap;

public class AdConfig extends IndexedPayload<Integer, Object> {
	public String token="E";
	public long timestamp=-1;
	public String language="E";
	public String region="E";
	public String deviceId="E";
	@Override
	public HashMap<Integer, Object> toMap() {
		HashMap<Integer, Object> map=new HashMap<Integer, Object>();
		map.put(0, token);
		map.put(4, deviceId);
		map.put(3, region);
		map.put(2, language);
		map.put(1, timestamp);
		return map;
	}

	public AdConfig(String str) {
		HashMap<Integer, Object> map=IndexedPayload.parse(str);
		if (map != null) {
			token = map.get(0)==null?"E":(String)map.get(0);
			// Key 1 must hold a Long; any other type makes this cast throw ClassCastException.
			timestamp = map.get(1)==null?-1:(Long)map.get(1);
			language = map.get(2)==null?"E":(String)map.get(2);
			region = map.get(3)==null?"E":(String)map.get(3);
			deviceId = map.get(4)==null?"E":(String)map.get(4);
		}
	}
}
