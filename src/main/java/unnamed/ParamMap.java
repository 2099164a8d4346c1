/*
 * Fluent wrapper over a raw HashMap. put returns this so calls chain, and getParams returns the
 * live map, not a copy.
 */
package unnamed;

import java.util.HashMap;

public class ParamMap {
    private HashMap params = new HashMap();

    @SuppressWarnings("unchecked")
    public ParamMap put(Object key, Object value) {
        params.put(key, value);
        return this;
    }

    public HashMap getParams() {
        return params;
    }

    public ParamMap() {

    }

    public ParamMap(Object key, Object value) {
        this();
        put(key, value);
    }
}
