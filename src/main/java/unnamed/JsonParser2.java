package unnamed;

import com.google.gson.Gson;

/** Reads a server reply into a model class; a reply of JSON null gives null. */
public class JsonParser2 {

    public <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
