/*
 * Builds a fresh HashMap from the entries of the map that b70.n_2.a returns for the owner's k
 * field and d0_2.o[0]. Each string key is parsed with t60.d_2.c. The kind in its value's header
 * decides whether an entry is added and what it maps to. An empty source map gives an empty
 * result.
 */
package z50;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class c0_2 implements w40.a_2 {
    public final d0_2 b;

    public c0_2(d0_2 b) {
        this.b = b;
    }

    // Maps each class part to its facade; file facades map to themselves.
    @Override
    public final Object invoke() {
        HashMap map = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) b70.n_2.a(b.k, d0_2.o[0])).entrySet()) {
            String key = (String) entry.getKey();
            e60.w_2 value = (e60.w_2) entry.getValue();
            t60.d_2 jvmName = t60.d_2.c(key);
            f60.a_2 header = value.b();
            f60.a_2.a_3 kind = header.a;
            switch (kind) {
                case MULTIFILE_CLASS_PART:
                    {
                        String facadeName = header.f;
                        // The kind is checked again here, so header.f is used only for a multifile
                        // part. When the name is null, the entry is skipped rather than stored
                        // with a null value.
                        if (header.a != f60.a_2.a_3.MULTIFILE_CLASS_PART) {
                            facadeName = null;
                        }
                        if (facadeName == null) {
                            continue;
                        }
                        // The facade name is parsed the same way as the key, so keys and values
                        // are both t60.d_2 values.
                        map.put(jvmName, t60.d_2.c(facadeName));
                        continue;
                    }
                case FILE_FACADE:
                    {
                        map.put(jvmName, jvmName);
                        continue;
                    }
                default:
                    // Any other header kind adds nothing to the map.
                    continue;
            }
        }
        return map;
    }
}
