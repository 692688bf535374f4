/*
 * Pairs classes with data encoders in a list that starts empty; the class has no lookup of its
 * own.
 */
package app.typemap;

import java.util.ArrayList;

import codec.DataEncoder;

public final class TypeRegistry {
    public static final class TypeEntry<T> {
        public final DataEncoder<T> converter;
        public final Class<T> type;

        /**
         * The constructor takes the class first, then the encoder.
         */
        public TypeEntry(Class<T> cls, DataEncoder<T> encoder) {
            this.type = cls;
            this.converter = encoder;
        }
    }
    public final ArrayList<TypeEntry<?>> entries = new ArrayList<>();
}
