/*
 * Reads analytics.listSupplier on each invoke and returns that supplier's result cast to List, or
 * null when no supplier is set; a result that is not a List fails the cast.
 */
package typecheck;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class OwnedListProvider implements Function0 {
    public final AigcAnalytics analytics;

    public OwnedListProvider(AigcAnalytics aigcAnalytics) {
        this.analytics = aigcAnalytics;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.analytics.listSupplier;
        if (function0 != null) {
            return (List) function0.invoke();
        }
        return null;
    }
}
