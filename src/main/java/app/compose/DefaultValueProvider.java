package app.compose;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;


public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every call builds a new value. Kind 0 returns a fresh random UUID. Any other kind returns
        // a new client with 30-second connect, read and write timeouts.
        switch (kind) {
            case 0:
                return UUID.randomUUID();
            default:
                TimeUnit unit = TimeUnit.SECONDS;
                return new OkHttpClient.Builder().connectTimeout(30, unit)
                        .readTimeout(30, unit)
                        .writeTimeout(30, unit)
                        .build();
        }
    }
}
