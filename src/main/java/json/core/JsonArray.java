package json.core;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSON array whose elements are read as objects; an element that is no object reads as null.
 */
public class JsonArray {
    private final JSONArray array;

    JsonArray(JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.length();
    }

    public JsonResponse optObject(int index) {
        JSONObject child = array.optJSONObject(index);
        return child == null ? null : new JsonResponse(child);
    }
}
