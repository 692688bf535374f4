/*
 * Holds the Android context plus the auth-token and app-check providers a storage client uses,
 * along with a volatile closed flag and static helpers shared by all clients.
 */
package app.storage2;

import android.content.Context;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Random;

import app.instagram.ChannelCancellation;
import app.callback.TaskProvider;
import auth.TokenProvider;

public final class StorageClient {
    /**
     * These are static, so every client shares one Random, one ChannelCancellation kept as backoff
     * and the DefaultClock singleton.
     */
    public static final Random random = new Random();
    public static final ChannelCancellation backoff = new ChannelCancellation();
    public static final Clock clock = DefaultClock.getInstance();

    public final Context context;
    public final TokenProvider tokenProvider;
    public final TaskProvider appCheckProvider;

    public volatile boolean closed;

    public StorageClient(Context context, TokenProvider tokenProvider, TaskProvider appCheckProvider) {
        this.context = context;
        this.tokenProvider = tokenProvider;
        this.appCheckProvider = appCheckProvider;
    }
}
