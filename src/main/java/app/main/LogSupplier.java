/*
 * Log-message supplier whose kind decides how the single stored argument is read: kind 0 as a
 * String of today's show times, kind 1 as an InternalJsonCheckAdapter whose result message is
 * returned, and any other kind as a LoginResultModel appended to generateUid.
 */
package app.main;

import app.json.InternalJsonCheckAdapter;

import com.android.now.uid.model.LoginResultModel;

public final class LogSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object $todayShowTimes;

    public LogSupplier(Object obj, int i) {
        this.kind = i;
        this.$todayShowTimes = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "HomeNotificationTT:: todayShowTimes: " + (String) this.$todayShowTimes;
            case 1:
                return ((InternalJsonCheckAdapter) this.$todayShowTimes).getResult().message;
            default:
                return "generateUid: " + ((LoginResultModel) this.$todayShowTimes);
        }
    }
}
