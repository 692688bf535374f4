/*
 * Keeps decoders grouped under string keys and remembers the keys in the order they were first
 * requested. getOrCreateEntries registers a key and returns the stored list for it, so entries
 * added to that list appear in later searches. findConverters walks the keys in that order and
 * collects each output type, once, whose entry accepts the input class and yields a type
 * assignable to the requested output class. Both methods lock the registry.
 */
package app.typemap;

import app.image.options.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConverterRegistry {
    public final ArrayList<String> keys = new ArrayList<>();
    public final HashMap<String, List<ConverterEntry<?, ?>>> listsByKey = new HashMap<>();

    public static final class ConverterEntry<T, R> {
        public final Class<T> inputType;
        public final Class<R> outputType;
        public final ResourceDecoder<T, R> converter;

        public ConverterEntry(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> converter) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.converter = converter;
        }
    }

    public final synchronized List<ConverterEntry<?, ?>> getOrCreateEntries(String key) {
        // The contains check keeps only one copy of each key in the list.
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<ConverterEntry<?, ?>> list = listsByKey.get(key);
        // The first request for a key creates and stores an empty list.
        if (list == null) {
            list = new ArrayList<>();
            listsByKey.put(key, list);
        }
        return list;
    }

    // Collects the distinct output types reachable from inputClass that are assignable to outputClass.
    public final synchronized ArrayList findConverters(Class inputClass, Class outputClass) {
        ArrayList result = new ArrayList();

        int keyCount = keys.size();
        for (int i = 0; i < keyCount; i++) {
            String key = keys.get(i);
            List<ConverterEntry<?, ?>> entries = listsByKey.get(key);
            // A key without a stored list is skipped.
            if (entries == null) {
                continue;
            }

            int entryCount = entries.size();
            for (int j = 0; j < entryCount; j++) {
                ConverterEntry<?, ?> entry = entries.get(j);
                // For example, with input Integer and output Number, an Object-to-Long entry
                // matches but a String-to-Long entry does not, and a second matching Long entry
                // adds nothing.
                if (entry.inputType.isAssignableFrom(inputClass) && outputClass.isAssignableFrom(entry.outputType) && !result.contains(entry.outputType)) {
                    result.add(entry.outputType);
                }
            }
        }

        return result;
    }
}
