/*
 * Returns either the device API level or a fixed warning message, chosen by kind.
 */
package app.callbacks2;

import android.os.Build;

import kotlin.jvm.functions.Function0;

/**
 * Returns one of several values selected by {@code kind}.
 */
public final class SdkVersionInvoker implements Function0 {
    public final int kind;

    public SdkVersionInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch(kind) {
            case 1: {
                return "InsParseConfig.app is null; WebView broker may not work";
            }
            // Kind 0, and every kind other than 1, returns Build.VERSION.SDK_INT boxed as an
            // Integer.
            default: {
                return Build.VERSION.SDK_INT;
            }
        }
    }
}
