/*
 * Supplies a value chosen by kind: the result of r6_2.a(), a new latch, or a fixed message.
 */
package app.callbacks2;

import com.inmobi.media.r6_2;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.CountDownLatch;

/**
 * Returns one of several values selected by {@code kind}.
 */
public final class LazyValueSupplier implements Function0 {
    public final int kind;

    public LazyValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override 
    public Object invoke() {
        switch(kind) {
            case 0: {
                return r6_2.a();
            }
            case 1: {
                // A new latch with a count of 1 is created on each call, so one countDown releases
                // everything waiting on that latch.
                return new CountDownLatch(1);
            }
            default: {
                return "Timer finished";
            }
        }
    }
}
