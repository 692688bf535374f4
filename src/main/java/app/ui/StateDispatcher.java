package app.ui;

import app.ui.e_2;

import kotlin.NoWhenBranchMatchedException;

import h40.d0_2;

import w40.l_2;

public final class StateDispatcher implements l_2 {
    public final l_2 $onLoading;
    public final l_2 $onSuccess;
    public final l_2 $onError;

    public StateDispatcher(l_2 onLoading, l_2 onSuccess, l_2 onError) {
        this.$onLoading = onLoading;
        this.$onSuccess = onSuccess;
        this.$onError = onError;
    }

    // Forwards each state to its callback, if one is set.
    @Override
    public final Object invoke(Object value) {
        // A value that is not an e_2.a_2 throws ClassCastException.
        e_2.a_2 state = (e_2.a_2)(value);
        if(state instanceof e_2.a_2.c_2) {
            l_2 onLoading = this.$onLoading;
            if(onLoading != null) {
                onLoading.invoke(state);
            }
        }
        else if(state instanceof e_2.a_2.d_2) {
            l_2 onSuccess = this.$onSuccess;
            if(onSuccess != null) {
                onSuccess.invoke(state);
            }
        }
        else if(state instanceof e_2.a_2.b_2) {
            l_2 onError = this.$onError;
            if(onError != null) {
                onError.invoke(state);
            }
        }
        else if(!(state instanceof e_2.a_2.a_3)) {
            throw new NoWhenBranchMatchedException();
        }

        return d0_2.a;
    }
}
