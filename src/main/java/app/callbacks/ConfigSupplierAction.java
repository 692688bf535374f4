/*
 * Parameterless supplier whose int mode, fixed in the constructor, selects one of five branches,
 * so a given instance always takes the same branch. No branch touches instance state beyond mode.
 * The branches work on shared app state instead: the global MainUiState flows, the welfare dialog
 * parameters, the shared logger and the toast helper. Two branches hand a value back to the caller
 * instead of the unit value.
 */
package app.callbacks;

import androidx.compose.runtime.MutableState;

import app.main.MainUiState;
import app.toast.ToastHelper;
import welfare.ui.WelfareInfoDialogParams;
import welfare.ui.WelfareInfoDialogStateKt;

import selnevia.instagram.video.downloader.photo.advert.ui.FamilyScreenAdActivity;
import selnevia.instagram.video.downloader.photo.advert.ui.InsNativeIntAdActivity;
import selnevia.instagram.video.downloader.photo.floating.ChooseFolderGuideActivity;
import selnevia.instagram.video.downloader.photo.floating.PermissionGuideActivity;
import selnevia.instagram.video.downloader.photo.floating.PurchaseTransparentActivity;
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity;
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity;
import selnevia.instagram.video.downloader.photo.view.activity.ShareLandingActivity;

public final class ConfigSupplierAction implements kotlin.jvm.functions.Function0 {
    public final int mode;

    public ConfigSupplierAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Each mode returns a different kind of value. Modes 0 and 3 return the unit value, mode 1
        // a tagged tree and mode 4 activity class names. Any other mode
        // resets the welfare dialog state.
        switch (this.mode) {
            case 0: {
                kotlinx.coroutines.flow.MutableStateFlow downloadState = MainUiState.downloadState;
                Boolean value = Boolean.FALSE;
                downloadState.setValue(value);
                return kotlin.Unit.INSTANCE;
            }
            // Calls i with "FloatingView" on the shared logger and returns that same logger
            // instance to the caller.
            case 1: {
                logging.AppLogger.AnalyticsLogger tree = logging.AppLogger.logger;
                tree.i("FloatingView");
                return tree;
            }
            case 3:
                ToastHelper.showResText(instagram.video.downloader.story.saver.ig.R.string.extract_fail);
                return kotlin.Unit.INSTANCE;
            case 4:
                // Eight activity classes in a fixed order, named through Class.getName, so
                // renaming or moving one of these activities changes the returned strings.
                return kotlin.collections.CollectionsKt.listOf(new String[]{StartupActivity.class.getName(), ShareLandingActivity.class.getName(),
                        InsNativeIntAdActivity.class.getName(), FamilyScreenAdActivity.class.getName(),
                        PurchaseTransparentActivity.class.getName(), PermissionGuideActivity.class.getName(),
                        PurchaseActivity.class.getName(), ChooseFolderGuideActivity.class.getName()});
            // Mode 2 has no case of its own and lands here too. The loading flag is cleared before
            // the dialog parameters are set to null.
            default: {
                MutableState<WelfareInfoDialogParams> paramsState = WelfareInfoDialogStateKt.paramsState;
                kotlinx.coroutines.flow.MutableStateFlow loadingFlowState = MainUiState.loadingFlowState;
                Boolean value = Boolean.FALSE;
                loadingFlowState.setValue(value);
                paramsState.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
