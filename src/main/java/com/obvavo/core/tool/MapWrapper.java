/*
 * A chainable string-keyed parameter bag: put returns the wrapper itself. opt casts unchecked to
 * the default's type, so a value of another type fails only where the caller uses the result.
 */
package com.obvavo.core.tool;

import java.util.HashMap;
import java.util.Map;

public class MapWrapper {
    private final Map<String, Object> map = new HashMap<>();

    public static MapWrapper create() {
        return new MapWrapper();
    }

    public MapWrapper put(String key, Object value) {
        map.put(key, value);
        return this;
    }

    // def when the key is absent or null.
    @SuppressWarnings("unchecked")
    public <T> T opt(String key, T def) {
        Object value = map.get(key);
        return value == null ? def : (T) value;
    }
}
