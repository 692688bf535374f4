/*
 * Runs one of several unrelated actions chosen by kind, casting target to the type that branch
 * expects. It can clear a multi-select view model's selection, run a wrapped action, build a log
 * message, read a button's colour list or return a cache holder. Each kind must be paired with a
 * target of the matching type, or the cast in invoke throws ClassCastException.
 */
package app.dialog;

import app.parse.CheckResult;
import downloader.core.MediaXCacheSupplier;
import selnevia.instagram.video.downloader.photo.themes.config.ButtonConfig;



public final class ButtonConfigAction implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the branch in invoke; each value fixes what type target must have.
     */
    public final int kind;
    public final Object target;

    public ButtonConfigAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    MultiSelectViewModel selectMediaViewModel = (MultiSelectViewModel) this.target;
                    // allSelected is reset to false before the selection is cleared, so the
                    // select-all flag and the picked items end up agreeing.
                    kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = selectMediaViewModel.allSelected;
                    Boolean bool = Boolean.FALSE;
                    mutableStateFlow.getClass();
                    mutableStateFlow.setValue(bool);
                    selectMediaViewModel.clearSelection();
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                // Kind 2 only returns the message text; nothing is logged here.
                return "check Show Guide Dialog----" + (CheckResult) this.target;
            case 3:
                return ((ButtonConfig) this.target).getBgColorList();
            case 5:
                {
                    // The supplier opens its one cache (SimpleCache on its directory) on first use.
                    return ((MediaXCacheSupplier) this.target).getCacheHolder();
                }
            // Any kind not listed, 4 included, treats target as an Exception and returns a message
            // built from it.
            default:
                return "finishPending: e: " + (Exception) this.target;
        }
    }
}
