/*
 * Returns, by the integer given at construction, a case-insensitive formatter for zone offset IDs,
 * the value of E0.a(), or a fixed message for any other number.
 */
package app.init;

import com.inmobi.media.E0;

import java.time.format.DateTimeFormatterBuilder;

import kotlin.jvm.functions.Function0;

public final class FormatterInit implements Function0 {
    public final int caseId;

    public FormatterInit(int src) {
        this.caseId = src;
    }

    @Override
    public final Object invoke() {
        int src = this.caseId;
        switch (src) {
            case 0:
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 1:
                return E0.a();
            default:
                return "realInit: is bad device, return";
        }
    }
}
