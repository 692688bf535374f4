/*
 * Returns a new ArrayListSerializer of VideoVersion elements on every call, like
 * SettingsListLambda kind 0.
 */
package app.download2;

import kotlin.jvm.functions.Function0;

public final class EmptyStateLambda implements Function0 {
    @Override
    public final Object invoke() {
        return new kotlinx.serialization.internal.ArrayListSerializer(VideoVersion.Companion.serializer());
    }
}
