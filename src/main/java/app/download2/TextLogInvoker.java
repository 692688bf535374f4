/*
 * Builds one of three log lines from a stored string, picked by kind.
 */
package app.download2;

import kotlin.jvm.functions.Function0;

public final class TextLogInvoker implements Function0 {
    public final int kind;
    public final String value;

    public TextLogInvoker(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "BatchJSHolder::html: parse item header urlder " + value;
            case 1:
                return "parseAudio: csrfToken: " + value;
            default:
                // Every kind except 0 and 1, including negative values, gives the paused-download
                // message. In that case value is the task id.
                return "onDownloadFailed:: ignored because task is PAUSED. taskId=" + value;
        }
    }
}
