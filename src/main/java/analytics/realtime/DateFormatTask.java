/*
 * Returns a fixed log line, a UTC timestamp formatter, or a credit billing logger, selected by
 * kind.
 */
package analytics.realtime;

import app.core.TaggedLogger;

import app.core2.AppDependencies;

import cloudapi.CloudApiSigner;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatTask implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DateFormatTask(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "Start fetch referer info...";
            case 1:
                // Output is eight date digits, a literal T, six time digits and a literal Z. The
                // POSIX US locale keeps the digits ASCII whatever the device locale is, and a new
                // formatter is made per call because SimpleDateFormat is not thread-safe.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", new Locale("en", "US", "POSIX"));
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return simpleDateFormat;
            default:
                return AppDependencies.getPlayerLoadControl() != null ? new TaggedLogger("BillingClient:credit") : null;
        }
    }

    /**
     * Ignores the signer and always selects kind 1, the formatter.
     */
    public DateFormatTask(CloudApiSigner signer) {
        this.kind = 1;
    }
}
