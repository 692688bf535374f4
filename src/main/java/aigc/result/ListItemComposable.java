/*
 * Compose callback with two modes, chosen by which constructor built it. Mode 0 renders
 * AigcResultScreenKt.DownloadButton from a modifier and a click action; mode 1 renders
 * BatchDownloadScreenKt.LoginPrompt from a BatchDownloadViewModel, an int and a list. The untyped
 * fields arg1 and arg2 hold whatever that constructor stored, and invoke casts them back according
 * to kind.
 */
package aigc.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import batchdownload.BatchDownloadViewModel;
import app.batchdownload.BatchDownloadScreenKt;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListItemComposable implements Function2 {
    /**
     * 0 means arg1 is a Function0 and arg2 is a Modifier; 1 means arg1 is a BatchDownloadViewModel
     * and arg2 is a List.
     */
    public final int kind;

    public ListItemComposable(int flags, Modifier modifier, Function0 onClick) {
        this.kind = 0;
        this.arg1 = onClick;
        this.arg2 = modifier;
        this.flags = flags;
    }

    public ListItemComposable(BatchDownloadViewModel viewModel, int flags, List list, int changed) {
        this.kind = 1;
        this.arg1 = viewModel;
        this.flags = flags;
        this.arg2 = list;
    }

    /**
     * In mode 0 this goes through flags | 1 and updateChangedFlags; in mode 1 it is passed to
     * LoginPrompt as an ordinary argument.
     */
    public final int flags;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any kind other than 0 falls into the LoginPrompt branch, whose casts depend on the
        // second constructor having filled the fields; otherwise they throw ClassCastException.
        switch (this.kind) {
            case 0 -> {
                Function0 onClick = (Function0) this.arg1;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AigcResultScreenKt.DownloadButton(
                    RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
                    composer,
                    (Modifier) this.arg2,
                    onClick
                );
                return Unit.INSTANCE;
            }
            default -> {
                BatchDownloadViewModel viewModel = (BatchDownloadViewModel) this.arg1;
                List list = (List) this.arg2;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike mode 0, this branch builds its flags from the constant 1, not from the
                // stored flags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                BatchDownloadScreenKt.LoginPrompt(viewModel, this.flags, list, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
