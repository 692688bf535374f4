/*
 * Builds a progress line such as src [3/10] done from a source name, a progress count, a total and
 * a state label.
 */
package app.webview;

import kotlin.jvm.functions.Function0;

public final class ProgressLogMessage implements Function0 {
    public final int $progress;
    public final String $sourceName;
    public final String $state;
    public final int $total;

    /**
     * Arguments arrive as name, progress, total, state; swapping the two ints would print them the
     * wrong way round.
     */
    public ProgressLogMessage(String str, int i, int i2, String str2) {
        this.$sourceName = str;
        this.$progress = i;
        this.$total = i2;
        this.$state = str2;
    }

    @Override
    public final Object invoke() {
        return this.$sourceName + " [" + this.$progress + "/" + this.$total + "] " + this.$state;
    }
}
