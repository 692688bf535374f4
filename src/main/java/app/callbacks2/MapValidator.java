/*
 * Accepts Long values of zero or more as valid. Also offers a helper that builds a mutable HashMap
 * holding one entry.
 */
package app.callbacks2;

import com.yandex.div.internal.parser.ValueValidator;

import java.util.HashMap;

public class MapValidator implements ValueValidator {
    public static HashMap singletonMap(String key, String value) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(key, value);
        return hashMap;
    }

    @Override
    public boolean isValid(Object value) {
        // A value that is not a Long throws ClassCastException, and a null value throws
        // NullPointerException.
        return ((Long) value).longValue() >= (long) 0;
    }
}
