/*
 * Builds the updateFreeTimesLeft log line from a template type and a count; for example, "video"
 * with 3 gives "[Create] updateFreeTimesLeft: templateType=video left=3".
 */
package aigc.create;

import kotlin.jvm.functions.Function0;

public final class FreeTimesLogMessage implements Function0 {
    public final int $left;
    public final String $templateType;

    public FreeTimesLogMessage(String str, int i) {
        this.$templateType = str;
        this.$left = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "[Create] updateFreeTimesLeft: templateType=" + this.$templateType + " left=" + this.$left;
    }
}
