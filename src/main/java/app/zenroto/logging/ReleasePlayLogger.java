/*
 * Returns the fixed releasePlay log prefix; it holds no state and takes no input.
 */
package app.zenroto.logging;

import kotlin.jvm.functions.Function0;

public final class ReleasePlayLogger implements Function0 {
    @Override
    public final Object invoke() {
        return "ZenroToActivityTT:: releasePlay: ";
    }
}
