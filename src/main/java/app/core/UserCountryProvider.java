/*
 * Returns the configured user country, or UNKNOWN when the value is empty.
 */
package app.core;

public final class UserCountryProvider implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        String countryCode = AppConfig.getConfigOrDefault("user_country_value", "");
        return countryCode.length() > 0 ? countryCode : "UNKNOWN";
    }
}
