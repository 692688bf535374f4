/*
 * Offers one static method whose empty body does nothing when called.
 */
package app.graphics;

public final class NoOp {
    public static void noOp() {
    }
}
