package unnamed;

/**
 * Thrown by {@link Serializer#deserialize} when the JSON cannot be read into the class.
 */
public class SerializationException extends Exception {

    public SerializationException(Throwable cause) {
        super(cause);
    }
}
