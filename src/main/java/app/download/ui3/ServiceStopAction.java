/*
 * Callback that clears the shared MainUiState.batchState flag, then asks the multi-select view
 * model to download using the captured context, and returns Unit.
 */
package app.download.ui3;

import android.content.Context;

import app.floating2.MultiSelectViewModel;
import app.main.MainUiState;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

public final class ServiceStopAction implements Function0 {
    public final MultiSelectViewModel service;
    public final Context context;

    public ServiceStopAction(MultiSelectViewModel multiSelectViewModel, Context context) {
        this.service = multiSelectViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow mutableStateFlow = MainUiState.batchState;
        Boolean bool = Boolean.FALSE;
        // Calling getClass makes a null batchState fail with NullPointerException before any
        // write.
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(bool);
        // This runs only after batchState has been set, so the flag already holds false when
        // download is called.
        this.service.download(this.context);
        return Unit.INSTANCE;
    }
}
