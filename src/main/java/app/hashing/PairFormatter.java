/*
 * Formats str, n, str2, n2 in that order, so n=1, n2=2, str="x", str2=":" gives "x1:2". isValid
 * checks 0.0 to 1.0.
 */
package app.hashing;


public final class PairFormatter {
    public static String formatPair(int n, int n2, String str, String str2) {
        return new StringBuilder(str).append(n).append(str2).append(n2).toString();
    }

    public boolean isValid(Object value) {
        return ((Double) value) >= 0.0
                && ((Double) value) <= 1.0;
    }
}
