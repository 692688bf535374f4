/*
 * Defers one of three lookups to invoke, chosen by kind. Kind 0 reads ixveVexJsParseModules from
 * the current AppConfigHolder config. Kind 1 returns the result of Pe.e(), and every other kind
 * returns null.
 */
package app.parse2;

import androidx.compose.runtime.p4;

import app.restore.SaverHolder;

import com.inmobi.media.Pe;

import config.AppConfigHolder;

import kotlin.jvm.functions.Function0;

public final class ParseModulesSupplier implements Function0 {
    public final int kind;

    public ParseModulesSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getConfig is called again on each invoke. Nothing is held between calls.
                return AppConfigHolder.getConfig().ixveVexJsParseModules();
            case 1:
                return Pe.e();
            default:
                p4 holderValue = SaverHolder.value;
                return null;
        }
    }
}
