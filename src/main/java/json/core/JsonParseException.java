package json.core;

/**
 * Thrown for text that is not a JSON object and for a name that a JSON object lacks.
 */
public class JsonParseException extends Exception {
    public JsonParseException(String message) {
        super(message);
    }
}
