/*
 * Builds one of two log lines from a stored string, picked by kind.
 */
package app.download2;

import kotlin.jvm.functions.Function0;

public final class EventLogInvoker implements Function0 {
    public final int kind;
    public final String value;

    public EventLogInvoker(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return "BatchJSHolder:: sendEventAgent: jsonData: " + value;
            // Every kind except 0 gives the audio message.
            default:
                return "parseAudioFromVideoDropper: encryptedUrl: " + value;
        }
    }
}
