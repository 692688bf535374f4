/*
 * For kind 0, builds a removeView failure message from a FloatingWrapper's simple class name. As a
 * side effect, it prints the Throwable's stack trace on each invocation.
 */
package app.floating;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import floating.wrapper.FloatingWrapper;

/**
 * Kind 0 expects a FloatingWrapper and a Throwable; nothing builds other kinds (an InMobi parse).
 */
public final class ViewTaskSupplier implements Function0 {
    public final int kind;
    public final Object source;
    public final Object error;

    public ViewTaskSupplier(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.error = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FloatingWrapper floatingWrapper = (FloatingWrapper) this.source;
                Throwable th = (Throwable) this.error;
                String simpleName = floatingWrapper.getClass().getSimpleName();
                th.printStackTrace();
                // Unit.INSTANCE contributes its toString, kotlin.Unit, after the colon.
                return "removeView failed --->" + simpleName + ": " + Unit.INSTANCE;
            default:
                // Any other kind throws IllegalStateException with a message naming the kind.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
