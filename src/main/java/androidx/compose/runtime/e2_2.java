/*
 * Builds prefix-count-suffix strings and supplies extractors by delegating to jw1.a.
 */
package androidx.compose.runtime;

import yads.jw1;
import yads.nq0;
import yads.sq0;

public final class e2_2 implements sq0 {

    /**
     * For example, 3 with "a" and "b" gives "a3b".
     */
    public static String a(int count, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(count);
        sb.append(suffix);
        return sb.toString();
    }

    @Override
    public nq0[] createExtractors() {
        return jw1.a();
    }
}
