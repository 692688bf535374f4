/*
 * Function0 that returns ko_2.a of the receiver for variant 0. Any other variant calls
 * handleAction on the receiving CustomBottomSheet and returns Unit.
 */
package app.callbacks2;

import com.inmobi.media.ko_2;

import kotlin.Unit;

import app.dialog.CustomBottomSheet;

import kotlin.jvm.functions.Function0;

public final class KoActionRunner implements Function0 {
    public final int variant;
    public final Object receiver;

    public KoActionRunner(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ko_2.a((ko_2) this.receiver);
            default:
                ((CustomBottomSheet) this.receiver).handleAction();
                return Unit.INSTANCE;
        }
    }
}
