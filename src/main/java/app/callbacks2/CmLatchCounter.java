/*
 * Function0 whose receiver is a CountDownLatch for variant 1 and otherwise a Compose MutableState
 * that holds a Boolean. Each invoke returns Unit, so it is called only for its side effect.
 * Counting down a latch that is already at zero changes nothing.
 */
package app.callbacks2;


import kotlin.Unit;

import java.util.concurrent.CountDownLatch;

import push.PushHandlerDialogKt;

import kotlin.jvm.functions.Function0;

/**
 * Variant 1 releases one latch count. Other values persist a Boolean state value.
 */
public final class CmLatchCounter implements Function0 {
    public final int variant;
    public final Object receiver;

    public CmLatchCounter(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 1:
                ((CountDownLatch) this.receiver).countDown();
                return Unit.INSTANCE;
            default:
                // The state is read when invoked, not when constructed, so the Boolean saved is
                // the latest one.
                PushHandlerDialogKt.saveLastCloseTime((Boolean) ((androidx.compose.runtime.MutableState) this.receiver).getValue());
                return Unit.INSTANCE;
        }
    }
}
