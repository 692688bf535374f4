package app.lanvinia;

import app.core.AppConfig;

import com.synerix.android.diskanalyzer.core.StorageScanConfig;
import com.blankj.utilcode.util.h_2;

import h40.o_2;
import h40.p_2;
import h40.r_2;

import app.instance.m_2;

import u70.o1_2;

/**
 * Zero-argument function whose result depends on kind: 0 always yields null, and any other kind
 * yields a StorageScanConfig or null.
 */
public final /* synthetic */ class StorageConfigLoader implements w40.a_2 {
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
                r_2 holder = LazyHolders.lazyValue;
                return null;
            default:
                o1_2 mutableStateFlow = AppConfig.configState;
                Object result;
                // Throwable is caught, so a failure in the lookup or the conversion becomes the
                // wrapped result instead of escaping invoke.
                try {
                    result = h_2.a(m_2.a().i("storage_scan_config"), StorageScanConfig.class);
                } catch (Throwable th2) {
                    result = p_2.a(th2);
                }
                // Returns null if loading or parsing the config fails.
                if (!(result instanceof o_2.a_2)) {
                    config = result;
                }
                return (StorageScanConfig) config;
        }
    }
}
