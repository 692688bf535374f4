/*
 * Finds an encoder for a class by scanning entries in insertion order. It returns the first one
 * registered for that class or any of its supertypes, or null when none matches. Lookups hold the
 * registry's lock.
 */
package app.typemap;

import codec.ResultEncoder;

import java.util.ArrayList;

public final class ClassConverterRegistry {
    public static final class ClassConverterEntry<T> {
        public final Class<T> type;
        public final ResultEncoder<T> converter;

        public ClassConverterEntry(Class<T> type, ResultEncoder<T> converter) {
            this.type = type;
            this.converter = converter;
        }
    }
    public final ArrayList<ClassConverterEntry<?>> entries = new ArrayList<>();

    public final synchronized <Z> ResultEncoder<Z> getConverterFor(Class<Z> type) {
        int count = entries.size();
        for (int i = 0; i < count; i++) {
            ClassConverterEntry<?> entry = entries.get(i);
            @SuppressWarnings("unchecked")
            ClassConverterEntry<Z> typedEntry = (ClassConverterEntry<Z>) entry;
            // The first match wins: if an Object entry was added before a String entry, a lookup
            // for String returns the Object encoder.
            if (typedEntry.type.isAssignableFrom(type)) {
                return typedEntry.converter;
            }
        }
        return null;
    }
}
