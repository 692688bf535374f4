/*
 * Process-wide singleton that hands Runnables to a handler on the main Looper. getInstance builds
 * the instance once, using double-checked locking on the class. post builds the handler on its
 * first call, so neither object exists until it is first needed.
 */
package app.mainthread;

import android.os.Looper;

import androidx.compose.runtime.m4_2;

public final class MainThreadPoster extends m4_2 {

    public static final PurchaseScopeHolder scopeHolder = new PurchaseScopeHolder();
    public final HandlerHolder handlerHolder;
    /**
     * Volatile, so a thread that finds a non-null value on the unlocked fast path also sees a
     * fully built instance.
     */
    public static volatile MainThreadPoster instance;

    public MainThreadPoster() {
        super(0);
        this.handlerHolder = new HandlerHolder();
    }

    public static MainThreadPoster getInstance() {
        if (MainThreadPoster.instance != null) {
            return MainThreadPoster.instance;
        }
        synchronized (MainThreadPoster.class) {
            if (MainThreadPoster.instance == null) {
                MainThreadPoster.instance = new MainThreadPoster();
            }
            return MainThreadPoster.instance;
        }
    }

    public final void post(Runnable runnable) {
        HandlerHolder holder = this.handlerHolder;
        // The main-thread handler is created lazily, once, under the holder's lock
        if (holder.handler == null) {
            Object lock = holder.lock;
            synchronized(lock) {
                if (holder.handler == null) {
                    holder.handler = HandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        holder.handler.post(runnable);
    }
}
