package config;

import app.aigc.cache.AwsKeyProviderHolder;
import app.playcontrol.PlayerHolder;

import com.android.now.appcontext.AppContextHolder;

import format.BuiltFormat;
import format.FormatStructure;

import kotlin.Lazy;
import kotlin.Unit;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class MixedValueSupplier implements Function0 {
    public final int variant;

    public MixedValueSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // The result type depends on variant: a year-month format, a key, a File, or a fixed
        // string.
        switch (this.variant) {
            case 0:
                BaseProgressBarConfigImpl.Builder builder = new BaseProgressBarConfigImpl.Builder(new FormatStructure(0));
                DateFormatSupport.Fields.appendYear(builder);
                FormatBuilders.appendChar(builder, '-');
                DateFormatSupport.Fields.appendMonth(builder);
                Unit unit = Unit.INSTANCE;
                BuiltFormat<DateFields> build = builder.build();
                return new BaseProgressBarConfigImpl(build);
            case 1:
                return AwsKeyProviderHolder.getAwsKeyProvider().getAwsKey();
            case 2:
                AppContextHolder.Companion.getClass();
                // getExternalFilesDir can return null when storage is unavailable; File then
                // resolves the name as a relative path.
                File externalFilesDir = AppContextHolder.Companion.getContext().getExternalFilesDir(null);
                return new File(externalFilesDir, "realtime_event_cache");
            default:
                Lazy lazy = PlayerHolder.lazyValue;
                return "无需 reset，因为已经绑定到新的mediaUrl ，说明已经reset过了";
        }
    }
}
