/*
 * Replays BatchDownloadContent with a captured modifier, view model, permission helper and
 * callback, using the composer supplied to invoke.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.permission.StoragePermissionHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import batchdownload.BatchDownloadViewModel;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;
    public final BatchDownloadViewModel viewModel;
    public final StoragePermissionHelper config;
    /**
     * Set from the constructor's onSave parameter and passed to BatchDownloadContent as its fourth
     * argument.
     */
    public final Function0 onClick;

    public ModifierContentLambda(Modifier modifier, BatchDownloadViewModel viewModel, StoragePermissionHelper config, Function0 onSave, int changed) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.config = config;
        this.onClick = onSave;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The mask is fixed at updateChangedFlags(1). Neither the constructor's changed value nor
        // invoke's second argument affects it.
        BatchDownloadScreenKt.BatchDownloadContent(modifier, viewModel, config, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
