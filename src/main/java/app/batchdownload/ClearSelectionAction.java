/*
 * Resets three shared Compose states in one call: a boolean flag goes to false, an error slot goes
 * to null and a set-valued state becomes the empty set.
 */
package app.batchdownload;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class ClearSelectionAction implements Function0 {
    public final MutableState isLoading;
    public final MutableState errorState;
    public final MutableState dataState;
    public ClearSelectionAction(MutableState isLoading, MutableState errorState, MutableState dataState) {
        this.isLoading = isLoading;
        this.errorState = errorState;
        this.dataState = dataState;
    }

    @Override
    public final Object invoke() {
        isLoading.setValue(false);
        errorState.setValue(null);
        // Uses Kotlin's shared EmptySet instance, so readers get an empty set rather than null
        // after the reset.
        dataState.setValue(EmptySet.INSTANCE);
        return Unit.INSTANCE;
    }
}
