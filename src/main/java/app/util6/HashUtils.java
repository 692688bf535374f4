/*
 * Offers two small helpers: combineHash folds a boolean into an int hash, and joinWithSeparator
 * joins two strings around a char.
 */
package app.util6;

public final class HashUtils {
    /**
     * Boolean.hashCode gives 1231 for true, so combineHash(0, 31, true) is 1231 * 31 = 38161. Int
     * overflow wraps around.
     */
    public static int combineHash(int hash, int multiplier, boolean flag) {
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }

    public static String joinWithSeparator(char c, String first, String second) {
        return first + c + second;
    }
}
