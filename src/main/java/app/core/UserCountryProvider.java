package app.core;

public final class UserCountryProvider implements w40.a_2 {
    @Override
    public final Object invoke() {
        String countryCode = AppConfig.getConfigOrDefault("user_country_value", "");
        // An empty config value is reported as UNKNOWN rather than blank.
        return countryCode.length() > 0 ? countryCode : "UNKNOWN";
    }
}
