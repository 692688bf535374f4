/*
 * Kotlin one-argument function that casts its argument to AdType and always answers false.
 */
package app.advert;

import ad.core.AdType;

import kotlin.jvm.functions.Function1;

public final class AlwaysFalseFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AdType adType = (AdType) obj;
        return Boolean.FALSE;
    }
}
