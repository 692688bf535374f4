/*
 * Supplies a value by kind. Kind 0 calls LazyHolders.INSTANCE.getPrimary() and returns null. Any
 * other kind reads the string keyed storage_scan_config through m_2.a().i and parses it with Gson
 * into a StorageScanConfig.
 */
package app.lanvinia;

import app.core.AppConfig;

import com.synerix.android.diskanalyzer.core.StorageScanConfig;
import com.blankj.utilcode.util.GsonUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Lazy;

import app.instance.m_2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final /* synthetic */ class StorageConfigLoader implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ StorageConfigLoader(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object config = null;
        switch (i) {
            case 0:
                Lazy holder = LazyHolders.INSTANCE.getPrimary();
                return null;
            default:
                MutableStateFlow mutableStateFlow = AppConfig.configState;
                Object result;
                try {
                    // The catch covers Throwable, so a failure in either the read or the parse,
                    // including an Error, ends in a Failure rather than escaping to the caller.
                    result = GsonUtils.fromJson(m_2.a().i("storage_scan_config"), StorageScanConfig.class);
                } catch (Throwable th2) {
                    result = ResultKt.createFailure(th2);
                }
                // Returns null if loading or parsing the config fails.
                if (!(result instanceof Result.Failure)) {
                    config = result;
                }
                // A successful parse is cast to StorageScanConfig on return.
                return (StorageScanConfig) config;
        }
    }
}
