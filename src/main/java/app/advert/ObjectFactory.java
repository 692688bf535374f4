package app.advert;

import kotlin.jvm.functions.Function0;

/**
 * Returns a new AdShowChecker, the gate every ad show passes, on every call; nothing is cached.
 */
public final class ObjectFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new AdShowChecker();
    }
}
