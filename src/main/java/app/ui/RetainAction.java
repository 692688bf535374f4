/*
 * Casts its argument to e1_2.a_2 and passes it, the held e1_2 and two zeros to the static
 * e1_2.a_2.d, then returns Unit.
 */
package app.ui;

import n2.e1_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class RetainAction implements Function1 {
    public final e1_2 $imageLoader;

    public RetainAction(e1_2 imageLoader) {
        this.$imageLoader = imageLoader;
    }


    @Override
    public final Object invoke(Object value) {
        e1_2.a_2.d(((e1_2.a_2)value), this.$imageLoader, 0, 0);
        return Unit.INSTANCE;
    }
}
