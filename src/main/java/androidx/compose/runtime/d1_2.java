/*
 * Small static helpers for a size sum and for string building.
 */
package androidx.compose.runtime;

import com.google.android.gms.internal.play_billing.zzgr;

import java.io.File;

public final class d1_2 {

    public static int a(int kind, int extra, int base) {
        return zzgr.zzz(kind) + extra + base;
    }

    /**
     * The prefix comes first, followed by the file's string form.
     */
    public static String b(File base, String prefix) {
        return new StringBuilder(prefix).append(base).toString();
    }

    public static String c(StringBuilder sb, Object value, char sep) {
        sb.append(value);
        sb.append(sep);
        return sb.toString();
    }
}
