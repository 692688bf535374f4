/*
 * Routes an e_2.a_2 state by its concrete subtype: c_2 goes to $onLoading, d_2 to $onSuccess and
 * b_2 to $onError. Each callback receives the state itself and its result is discarded, and invoke
 * returns Unit whenever it doesn't throw.
 */
package app.ui;

import app.ui.e_2;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StateDispatcher implements Function1 {
    public final Function1 $onLoading;
    public final Function1 $onSuccess;
    public final Function1 $onError;

    public StateDispatcher(Function1 onLoading, Function1 onSuccess, Function1 onError) {
        this.$onLoading = onLoading;
        this.$onSuccess = onSuccess;
        this.$onError = onError;
    }

    // Forwards each state to its callback, if one is set.
    @Override
    public final Object invoke(Object value) {
        // An argument that is not an e_2.a_2 fails this cast with ClassCastException.
        e_2.a_2 state = (e_2.a_2)(value);
        if(state instanceof e_2.a_2.c_2) {
            Function1 onLoading = this.$onLoading;
            if(onLoading != null) {
                onLoading.invoke(state);
            }
        }
        else if(state instanceof e_2.a_2.d_2) {
            Function1 onSuccess = this.$onSuccess;
            if(onSuccess != null) {
                onSuccess.invoke(state);
            }
        }
        else if(state instanceof e_2.a_2.b_2) {
            Function1 onError = this.$onError;
            if(onError != null) {
                onError.invoke(state);
            }
        }
        else if(!(state instanceof e_2.a_2.a_3)) {
            throw new NoWhenBranchMatchedException();
        }

        return Unit.INSTANCE;
    }
}
