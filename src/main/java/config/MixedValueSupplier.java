package config;

import app.aigc.cache.AwsKeyProviderHolder;
import app.playcontrol.PlayerHolder;

import com.android.now.appcontext.AppContextHolder;

import kotlin.Lazy;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class MixedValueSupplier implements Function0 {
    public final int variant;

    public MixedValueSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // The result type depends on variant: a key, a File, or a fixed string. (R8 had merged a
        // kotlinx-datetime year-month format builder in as variant 0; it is library code and dropped.)
        switch (this.variant) {
            case 1:
                return AwsKeyProviderHolder.INSTANCE.getAwsKeyProvider().getAwsKey();
            case 2:
                AppContextHolder.Companion.getClass();
                // getExternalFilesDir can return null when storage is unavailable; File then
                // resolves the name as a relative path.
                File externalFilesDir = AppContextHolder.Companion.getContext().getExternalFilesDir(null);
                return new File(externalFilesDir, "realtime_event_cache");
            default:
                Lazy lazy = PlayerHolder.Companion.getLazyFactory();
                return "无需 reset，因为已经绑定到新的mediaUrl ，说明已经reset过了";
        }
    }
}
