package aigc.create;

import app.aigc.cache.AigcTemplateCache;



import app.core2.AppDependencies;

import kotlin.jvm.functions.Function0;



import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * kind chooses between a log message, a date format and a logger, so the return type depends on
 * kind.
 */
public final class DateFormatFactory implements Function0 {
    public final int kind;

    public DateFormatFactory(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object billingLogger;
        switch (this.kind) {
            case 0:
                return "[Create] loadTemplatesIfEmpty FAIL all fallbacks (recommend=" + (AigcTemplateCache.INSTANCE.getRecommendTemplates() != null) + ", module=" + (AigcTemplateCache.INSTANCE.getCachedModule() != null) + ")";
            case 1:
                // A new instance is made on every call because SimpleDateFormat is not
                // thread-safe. The POSIX US locale and UTC keep the digits ASCII and independent
                // of the device's zone.
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", new Locale("en", "US", "POSIX"));
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                return simpleDateFormat;
            default:
                // The billing client's HTTP logger; null when no logger factory is set.
                if (AppDependencies.INSTANCE.getPlayerLoadControl() != null) {
                    billingLogger = AppDependencies.INSTANCE.getPlayerLoadControl().create("BillingClient:http");
                } else {
                    billingLogger = null;
                }
                return billingLogger;
        }
    }

}
