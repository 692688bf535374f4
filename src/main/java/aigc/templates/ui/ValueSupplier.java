/*
 * Returns one of two values chosen by kind: kind 0 reads an int from an h1_2 source, and any other
 * kind returns the result of calling open on the source's b field with its c field.
 */
package aigc.templates.ui;

import n0.h1_2;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public ValueSupplier(Object pane, int n) {
        this.kind = n;
        this.source = pane;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
            {
                // The source must be h1_2 and its u value must be a Number, or these casts throw.
                return ((Number) ((h1_2) this.source).u.getValue()).intValue();
            }
            default:
            {
                r9.o_2 source = (r9.o_2) this.source;
                return source.b.open(source.c);
            }
        }
    }
}
