/*
 * Rewrites an e_2.a_2 state by swapping in one of three held d_2 values, chosen by the state's
 * type and, for errors, by the cause. Each replacement is a newly built state, and whenever the
 * chosen value is null the input state is returned as is.
 */
package app.ui;

import coil.request.NullRequestDataException;

import app.painter.d_2;

import app.ui.e_2;

import kotlin.jvm.functions.Function1;

public final class StateTransformer implements Function1 {
    public final d_2 $placeholder;
    public final d_2 $fallback;
    public final d_2 $error;

    public StateTransformer(d_2 placeholder, d_2 fallback, d_2 error) {
        this.$placeholder = placeholder;
        this.$fallback = fallback;
        this.$error = error;
    }

    // Swaps in the configured painter for loading and error states; other states pass through.
    @Override
    public final Object invoke(Object value) {
        e_2.a_2 state = (e_2.a_2)value;
        d_2 placeholder;
        if(state instanceof e_2.a_2.c_2) {
            placeholder = this.$placeholder;
            if(placeholder != null) {
                return new e_2.a_2.c_2(placeholder);
            }
            return (e_2.a_2.c_2)state;
        }

        if(state instanceof e_2.a_2.b_2) {
            // Field b is the error result, and its c holds the Throwable that decides the branch;
            // b is carried unchanged into any replacement state.
            Throwable error = ((e_2.a_2.b_2)state).b.c;
            // Coil raises NullRequestDataException when a request's data is null, which selects
            // $fallback; any other Throwable selects $error.
            if(error instanceof NullRequestDataException) {
                placeholder = this.$fallback;
                if(placeholder != null) {
                    return new e_2.a_2.b_2(placeholder, ((e_2.a_2.b_2)state).b);
                }
                return (e_2.a_2.b_2)state;
            }

            placeholder = this.$error;
            if(placeholder != null) {
                return new e_2.a_2.b_2(placeholder, ((e_2.a_2.b_2)state).b);
            }

            return (e_2.a_2.b_2)state;
        }
        // Any state other than c_2 or b_2 reaches here and is returned unchanged.
        return (e_2.a_2)state;
    }
}
