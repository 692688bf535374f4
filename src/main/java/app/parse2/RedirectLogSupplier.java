/*
 * Formats two stored strings into a log message when invoked. Kind 0 labels them as origin and
 * redirect URLs. Any other kind hands them to Joiner.join with a space between them.
 */
package app.parse2;

import app.hashing.Joiner;

import kotlin.jvm.functions.Function0;

import strings.StringFormatter;

public final class RedirectLogSupplier implements Function0 {
    public final int kind;
    public final String first;
    public final String second;

    public RedirectLogSupplier(String str, String str2, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringFormatter.concat("origin url: ", this.first, ", redirect url: ", this.second);
            default:
                // second is read before first, but first is passed before the separator and second
                // after it, the same order as kind 0.
                String str = this.second;
                String str2 = this.first;
                return Joiner.join(str2, " ", str);
        }
    }
}
