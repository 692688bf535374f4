/*
 * Supplies one of five values chosen by the kind: a failure for a missing default, a default lazy
 * value, a JSON media type, a theme log message, or a list of three ad configuration strings.
 */
package androidx.compose.runtime;

import kotlin.KotlinNothingValueException;

import okhttp3.MediaType;

public final class i0_2 implements functions.Function0 {
    public final int b;

    public i0_2(int kind) {
        this.b = kind;
    }

    @Override
    public final Object invoke() {
        switch (b) {
            case 0:
                // Kind 0 never returns normally, because it always throws after t_2.d.
                t_2.d("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 1:
                return new values.LazyValue(providers.ValueSource.Default.INSTANCE);
            case 2:
                return MediaType.Companion.parse("application/json;charset=utf-8");
            case 3:
                return "init: curMode: " + app.skin.ThemeManager.currentTheme;
            default:
                // Each missing config falls back to an empty string, and the list keeps the order
                // of the three keys.
                return kotlin.collections.ArraysKt.toList(new String[]{app.core.AppConfig.getConfigOrDefault("advert_show_config", ""), app.core.AppConfig.getConfigOrDefault("app_open_ad_config_v2", ""), app.core.AppConfig.getConfigOrDefault("ad_waterfall_config", "")});
        }
    }
}
