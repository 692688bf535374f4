/*
 * Handles the result of task creation, which is a success flag, a task record and a string. It
 * launches a CreateTaskCallbackLambda in the view model's scope on the main dispatcher, giving it
 * the flag, the string, and the captured template type, index and link-click flag. The task record
 * is cast but not passed on.
 */
package aigc.create;

import kotlin.Unit;

import coroutines.CoroutineLauncher;

import coroutines.CoroutineScopes;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function3;

import generation.MivoViaTaskRecord;

import kotlin.coroutines.CoroutineContext;

import scope.ViewModelScope;
import androidx.lifecycle.ViewModelKt;

/**
 * Receives (Boolean, MivoViaTaskRecord, String) from task creation; any other argument types throw
 * ClassCastException.
 */
public final class RecommendLoadAction implements Function3 {
    public final int $index;
    public final boolean $isLinkClick;
    public final String $templateType;
    public final AigcCreateViewModel viewModel;

    public RecommendLoadAction(int i, String str, AigcCreateViewModel aigcCreateViewModel, boolean z) {
        this.viewModel = aigcCreateViewModel;
        this.$templateType = str;
        this.$index = i;
        this.$isLinkClick = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        MivoViaTaskRecord taskRecord = (MivoViaTaskRecord) obj2;
        String str = (String) obj3;
        AigcCreateViewModel aigcCreateViewModel = this.viewModel;
        ViewModelScope viewModelScope = ViewModelKt.getViewModelScope(aigcCreateViewModel);
        // CoroutineScopes.DEFAULT is read into a local that is never used; the launch uses
        // Dispatchers.getMain() instead.
        CoroutineContext defaultContext = CoroutineScopes.DEFAULT;
        // invoke returns Unit at once without waiting for the launched coroutine.
        CoroutineLauncher.launch(viewModelScope, Dispatchers.getMain(), null, new CreateTaskCallbackLambda(booleanValue, aigcCreateViewModel, this.$templateType, str, this.$index, this.$isLinkClick, null), 2);
        return Unit.INSTANCE;
    }
}
