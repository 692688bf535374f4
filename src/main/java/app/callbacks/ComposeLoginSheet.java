/*
 * Composable body for the parse-failed sheet. Unless Compose can skip it, it remembers three
 * callbacks and hands them, together with the DownloadLogger, to
 * ParseFailedDialogKt.ParseFailedContent. The dismiss callback is created once. The failed and
 * retry callbacks are rebuilt whenever the ParseViewModel or Context instance changes.
 */
package app.callbacks;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.main.ParseViewModel;
import app.social.links.DownloadLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLoginSheet implements Function2 {
    public final Context context;
    public final DownloadLogger state;
    public final ParseViewModel viewModel;

    public ComposeLoginSheet(DownloadLogger downloadLogger, ParseViewModel parseViewModel, Context context) {
        this.state = downloadLogger;
        this.viewModel = parseViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // With p2 = 2, the test (2 & 3) != 2 is false, so no parameter change is reported and the
        // composer may skip the whole body; with p2 = 0 a change is reported and the body runs.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            // Each rememberedValue call reads the next remembered slot, so these three blocks must
            // keep their order and their count across recompositions.
            Object rememberedDismiss = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedDismiss == empty) {
                rememberedDismiss = new CancelTextProvider(0);
                composer.updateRememberedValue(rememberedDismiss);
            }
            Function0 onDismiss = (Function0) rememberedDismiss;
            boolean changed = composer.changedInstance(this.viewModel) | composer.changedInstance(this.context);
            Object rememberedFailed = composer.rememberedValue();
            if (changed || rememberedFailed == empty) {
                rememberedFailed = new ParseFailedAction(0, this.viewModel, this.context);
                composer.updateRememberedValue(rememberedFailed);
            }
            Function0 onFailed = (Function0) rememberedFailed;
            // The checks are made again here because each changedInstance call reads and updates
            // its own slot.
            boolean changedAgain = composer.changedInstance(this.viewModel) | composer.changedInstance(this.context);
            Object rememberedRetry = composer.rememberedValue();
            if (changedAgain || rememberedRetry == empty) {
                rememberedRetry = new ParseRetryClickAction(this.viewModel, this.context);
                composer.updateRememberedValue(rememberedRetry);
            }
            ParseFailedDialogKt.ParseFailedContent(this.state, onDismiss, onFailed, (Function0) rememberedRetry, composer, 56);
        }
        return Unit.INSTANCE;
    }
}
