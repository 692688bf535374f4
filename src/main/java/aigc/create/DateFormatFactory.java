package aigc.create;

import app.aigc.cache.AigcTemplateCache;

import cloudapi.CloudApiSigner;

import app.core2.AppDependencies;

import kotlin.jvm.functions.Function0;

import signer.SignerOptions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * kind chooses between a log message, a date format and a signer, so the return type depends on
 * kind.
 */
public final class DateFormatFactory implements Function0 {
    public final int kind;

    public DateFormatFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CloudApiSigner cloudApiSigner;
        switch (this.kind) {
            case 0:
                AigcTemplateCache.instance.getClass();
                return "[Create] loadTemplatesIfEmpty FAIL all fallbacks (recommend=" + (AigcTemplateCache.recommendTemplates != null) + ", module=" + (AigcTemplateCache.cachedModule != null) + ")";
            case 1:
                // A new instance is made on every call because SimpleDateFormat is not
                // thread-safe. The POSIX US locale and UTC keep the digits ASCII and independent
                // of the device's zone.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", new Locale("en", "US", "POSIX"));
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return simpleDateFormat;
            default:
                // Returns null instead of a signer when no player load control is available.
                if (AppDependencies.getPlayerLoadControl() != null) {
                    cloudApiSigner = new CloudApiSigner("BillingClient:http");
                } else {
                    cloudApiSigner = null;
                }
                return cloudApiSigner;
        }
    }

    /**
     * The options are ignored; this constructor always selects the date-format kind.
     */
    public DateFormatFactory(SignerOptions signerOptions) {
        this.kind = 1;
    }
}
