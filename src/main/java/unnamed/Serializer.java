package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Turns the public-field model classes into JSON and back; the work is done by Gson. Made by
 * {@link SerializerBuilder}.
 */
public class Serializer {

    private final Gson gson;

    Serializer(Gson gson) {
        this.gson = gson;
    }

    /**
     * Null JSON gives null; JSON that does not fit the class throws.
     */
    public <T> T deserialize(String json, Class<T> clazz) throws SerializationException {
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            throw new SerializationException(e);
        }
    }

    public String serialize(Object object) {
        return gson.toJson(object);
    }
}
