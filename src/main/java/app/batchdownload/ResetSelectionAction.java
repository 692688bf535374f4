/*
 * Clears three Compose states together: the first to false, the second to null and the third to
 * Kotlin's shared empty set. Every observer of these states then recomposes against the reset
 * values.
 */
package app.batchdownload;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class ResetSelectionAction implements Function0 {
    public final MutableState isLoading;
    public final MutableState errorState;
    public final MutableState dataState;
    public ResetSelectionAction(MutableState isLoading, MutableState errorState, MutableState dataState) {
        this.isLoading = isLoading;
        this.errorState = errorState;
        this.dataState = dataState;
    }

    @Override
    public final Object invoke() {
        isLoading.setValue(false);
        errorState.setValue(null);
        // Setting EmptySet rather than null keeps the third state non-null for its readers.
        dataState.setValue(EmptySet.INSTANCE);
        return Unit.INSTANCE;
    }
}
