/*
 * Adapts a target and a selector to a no-argument Kotlin function. Kind 0 delegates to a wrapped
 * function. Every other kind builds a log line from a Locale.
 */
package app.callbacks2;


import strings.StringFormatter;

import kotlin.jvm.functions.Function0;

import java.util.Locale;

/**
 * Returns one of several values selected by {@code kind}, among them a log line for a locale.
 */
public final class LocaleInvoker implements Function0 {
    public final int kind;
    public final Object locale;

    public LocaleInvoker(Object locale, int kind) {
        this.kind = kind;
        this.locale = locale;
    }

    @Override 
    public Object invoke() {
        switch(this.kind) {
            case 0:
                // The wrapped function's result is returned as it is.
                return ((Function0) this.locale).invoke();
            default: {
                Locale currentLocale = (Locale) this.locale;
                // The language and country come straight from the Locale. For example, Locale.US
                // supplies en and US, and a locale without a region supplies an empty country.
                String language = currentLocale.getLanguage();
                String country = currentLocale.getCountry();
                return StringFormatter.concat("getSelectedLanguage: " +
                        "locale: ", language, ", country: ", country);
            }
        }
    }
}
