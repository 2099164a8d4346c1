package unnamed;

public class SerializationHelper {

    private static Serializer serializer;

    /**
     * Returns null when deserialization fails; the stack trace is printed.
     */
    @SuppressWarnings("unchecked")
    public static Object deserialize(String value, Class clazz) {
        ensureSerializer();
        Object out = null;
        try {
            out = serializer.deserialize(value, clazz);
        } catch (SerializationException e) {
            e.printStackTrace();
        }
        return out;
    }

    public static String serialize(Object object) {
        ensureSerializer();
        return serializer.serialize(object);
    }

    /**
     * Builds the serializer on first use and reuses it for every later call.
     */
    private static void ensureSerializer() {
        if (serializer == null) {
            SerializerBuilder builder = new SerializerBuilder();
            serializer = builder.build();
        }
    }
}
