/*
 * Builds one of two log messages on demand. Each message carries the name of the thread that calls
 * invoke, not the thread that created this object.
 */
package app.download2;

import app.download.AppUtil;

import kotlin.jvm.functions.Function0;

import net.garrimex.init.GarriMexSupport;

public final class ArgumentLogInvoker implements Function0 {
    public final int kind;
    public final String value;

    public ArgumentLogInvoker(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String thread = AppUtil.getCurrentThreadName();
                return "openWebview: url=" + this.value + " , thread=" + thread;
            }
            default: {
                String thread = AppUtil.getCurrentThreadName();
                // Every kind except 0 gives the initialization message, which also reads the SDK
                // version at the moment invoke runs.
                String sdkVersion = GarriMexSupport.getSDKVersion();
                return new StringBuilder().append("init INITIALIZATION: thread=").append(thread).append(", jsonEventData=").append(this.value).append(", sdkVersion=")
                        .append(sdkVersion).toString();
            }
        }
    }
}
