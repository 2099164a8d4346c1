package unnamed;

import java.util.Map;

interface ObjectMapper {

    /**
     * Shared instance; its methods forward to JsonMapper's static methods.
     */
    ObjectMapper DEFAULT = new ObjectMapperImpl();

    Map toMap(Object object);

    Map toJsonMap(Object object);

}
