/*
 * Returns a new ArrayListSerializer of CarouselMediaItem elements each time it is invoked.
 */
package app.download2;

import kotlin.jvm.functions.Function0;

public final class EmptyStateLambdaB implements Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer(CarouselMediaItem.Companion.serializer());
    }
}
