/*
 * Builds a log text lazily: invoke passes the prefix and the updated flag to
 * StringUtils.concatWithFlag, so the string is made only when asked for.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;
import norvetec.StringUtils;

public final class DownloadUpdateMessage implements Function0 {
    public final boolean updated;

    public DownloadUpdateMessage(boolean updated) {
        this.updated = updated;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringUtils.concatWithFlag("current download update: ", this.updated);
    }
}
