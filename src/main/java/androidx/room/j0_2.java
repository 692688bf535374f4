package androidx.room;

import java.util.concurrent.RejectedExecutionException;

import context.Interceptor;

import continuations.ContinuationSupport;

import coroutines.CancellableSuspension;
import coroutines.CoroutineLauncher;

import androidx.compose.ui.geometry.Rect;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Holds two helpers: one rebuilds a Rect from packed offset and size values, and the other decides
 * where a suspending database transaction block runs.
 */
public final class j0_2 {
    /**
     * Each long packs two float bit patterns with the first value in the high 32 bits; offset
     * (10f, 20f) and size (5f, 8f) give left 10, top 20, right 15 and bottom 28.
     */
    public static final Rect a(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (4294967295L & offset));
        return new Rect(left, top, Float.intBitsToFloat((int) (size >> 32)) + left, Float.intBitsToFloat((int) (size & 4294967295L)) + top);
    }

    public static final Object b(RoomDatabase database, Function1 block, Continuation<Object> continuation) {
        if (database.inCompatibilityMode() && database.isOpenInternal$room_runtime() && database.inTransaction()) {
            return block.invoke(continuation);
        }
        // When the coroutine context has no element under key n0_2.b, the block runs directly in
        // the caller's context.
        if (continuation.getContext().get(n0_2.b) == null) {
            return block.invoke(continuation);
        }
        Interceptor dispatcher = null;
        l0_2 transactionBlock = new l0_2(block, null);
        y0_2 transactionElement = continuation.getContext().get(y0_2.c);
        if (transactionElement != null) {
            dispatcher = transactionElement.b;
        }
        // If the context already names a dispatcher, the block moves onto it; otherwise the caller
        // suspends until k0_2 runs it on the transaction executor.
        if (dispatcher != null) {
            return CoroutineLauncher.withContext(dispatcher, transactionBlock, continuation);
        }
        CancellableSuspension suspension = new CancellableSuspension<>(1, ContinuationSupport.intercepted(continuation));
        suspension.initCancellability();
        try {
            database.getTransactionExecutor().execute(new k0_2(suspension, database, transactionBlock));
        } catch (RejectedExecutionException e) {
            // A rejected submission resumes the caller with an IllegalStateException instead of
            // leaving it suspended.
            suspension.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
        }
        return suspension.getResult();
    }
}
