package unnamed;

import com.google.gson.GsonBuilder;

/**
 * Builds a {@link Serializer} that reads and writes fields (Gson's field-based mapping).
 */
public class SerializerBuilder {

    public Serializer build() {
        return new Serializer(new GsonBuilder().create());
    }
}
