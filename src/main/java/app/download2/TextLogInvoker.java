package app.download2;

import kotlin.jvm.functions.Function0;

/**
 * Lazy log text; kind picks the prefix, and any kind other than 0 or 1 uses the paused-download
 * message.
 */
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
                return androidx.media3.transformer.c0_2.a("BatchJSHolder::html: parse item header urlder ", value);
            case 1:
                return androidx.media3.transformer.c0_2.a("parseAudio: csrfToken: ", value);
            default:
                return androidx.media3.transformer.c0_2.a("onDownloadFailed:: ignored because task is PAUSED. taskId=", value);
        }
    }
}
