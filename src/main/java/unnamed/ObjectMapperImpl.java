package unnamed;

import java.util.Map;

/**
 * Holds no state. Each call goes straight to the matching JsonMapper method.
 */
class ObjectMapperImpl implements ObjectMapper {

    @Override
    public Map toMap(Object object) {
        return JsonMapper.toMap(object);
    }

    @Override
    public Map toJsonMap(Object object) {
        return JsonMapper.toJsonMap(object);
    }
}
