/*
 * Runs the captured block when invoked and returns Unit. Kinds 0 and 1 call the block directly, so
 * a null block throws NullPointerException there; any other kind checks for null first and does
 * nothing when the block is absent.
 */
package app.floating.button;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ZeroArgLambdaWrapper implements Function0 {

    public final int kind;
    public final Function0 block;

    public ZeroArgLambdaWrapper(int i, Function0 function0) {
        this.kind = i;
        this.block = function0;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.block.invoke();
                return Unit.INSTANCE;
            case 1:
                this.block.invoke();
                return Unit.INSTANCE;
            default:
                Function0 function0 = this.block;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
