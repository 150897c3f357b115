package json.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object, over Android's org.json. The opt methods give null, "" or 0 for a missing name.
 */
public class JsonResponse {
    private final JSONObject object;

    public JsonResponse(String text) throws JsonParseException {
        try {
            object = new JSONObject(text);
        } catch (JSONException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

    JsonResponse(JSONObject object) {
        this.object = object;
    }

    public JsonResponse optObject(String name) {
        JSONObject child = object.optJSONObject(name);
        return child == null ? null : new JsonResponse(child);
    }

    public JsonArray optArray(String name) {
        JSONArray array = object.optJSONArray(name);
        return array == null ? null : new JsonArray(array);
    }

    public String optString(String name) {
        return object.optString(name);
    }

    public int optInt(String name) {
        return object.optInt(name);
    }

    public String getString(String name) throws JsonParseException {
        try {
            return object.getString(name);
        } catch (JSONException e) {
            throw new JsonParseException(e.getMessage());
        }
    }
}
