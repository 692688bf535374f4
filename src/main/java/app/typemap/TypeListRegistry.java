/*
 * Holds one raw list that starts empty, and nothing else.
 */
package app.typemap;

import java.util.ArrayList;

public final class TypeListRegistry {
    public final ArrayList entries = new ArrayList<>();
}
