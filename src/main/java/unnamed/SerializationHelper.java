/*
 * Builds one default-configured Gson lazily on first use and shares it across calls. deserialize
 * prints a JsonParseException and returns null instead of throwing, so callers must check for
 * null; serialize lets Gson's exceptions through.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

public class SerializationHelper {

    private static Gson serializer;

    @SuppressWarnings("unchecked")
    public static Object deserialize(String value, Class clazz) {
        ensureSerializer();
        Object out = null;
        try {
            out = serializer.fromJson(value, clazz);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return out;
    }

    public static String serialize(Object object) {
        ensureSerializer();
        return serializer.toJson(object);
    }

    private static void ensureSerializer() {
        if (serializer == null) {
            GsonBuilder builder = new GsonBuilder();
            serializer = builder.create();
        }
    }
}
