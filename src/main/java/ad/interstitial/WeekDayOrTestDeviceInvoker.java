/*
 * For every nonzero variant, reads the admob_test_devices config string and parses it with Gson
 * into a List, using the type given by StringListTokenA. A thrown parse error and a null result
 * both end as an empty list, so these variants never return null.
 */
package ad.interstitial;

import app.core.AppConfig;
import app.core.StringListTokenA;

import com.blankj.utilcode.util.GsonUtils;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class WeekDayOrTestDeviceInvoker implements Function0 {
    public final int variant;

    public WeekDayOrTestDeviceInvoker(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                throw new IllegalStateException("variant 0"); // a tracker of another version; nothing builds this variant
            default:
                Object result;
                try {
                    result = (List) GsonUtils.fromJson(AppConfig.getConfigOrDefault("admob_test_devices", ""), new StringListTokenA().getType());
                } catch (Throwable th) {
                    // The throwable becomes a Result failure only to be cleared by the check
                    // below; it is neither logged nor rethrown.
                    result = ResultKt.createFailure(th);
                }
                if (result instanceof Result.Failure) {
                    result = null;
                }
                List list = (List) result;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                return list;
        }
    }
}
