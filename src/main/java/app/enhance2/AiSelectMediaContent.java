/*
 * Root content for the AI media selection activity: unless the composer skips, it takes the
 * activity's view model, remembers two callbacks built from the activity, and passes all three to
 * EnhanceScreen.
 */
package app.enhance2;

import app.parse.MultiInvoker;

import androidx.compose.runtime.Composer;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.AiSelectMediaActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AiSelectMediaContent implements Function2 {
    public final AiSelectMediaActivity activity;

    public AiSelectMediaContent(AiSelectMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int it = (Integer) p2;
        if (composer.shouldExecute((it & 3) != 2, it & 1)) {
            AiSelectMediaActivity activity = this.activity;
            AiSelectMediaViewModel viewModel = (AiSelectMediaViewModel) activity.viewModel.getValue();
            // Remembered callbacks are rebuilt only when the activity instance changes
            boolean activityChanged = composer.changedInstance(activity);
            Object act = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new MultiInvoker is stored when the activity instance differs from the last
            // composition or the slot is still empty; otherwise the remembered one is reused.
            if (activityChanged || act == empty) {
                act = new MultiInvoker(activity, 5);
                composer.updateRememberedValue(act);
            }
            Function0 onNav = (Function0) act;
            // Remembered slots are matched by call order, so this second check and read must stay
            // after the first one.
            boolean selectChanged = composer.changedInstance(activity);
            Object selectValue = composer.rememberedValue();
            if (selectChanged || selectValue == empty) {
                selectValue = new AiSelectItemClick(activity);
                composer.updateRememberedValue(selectValue);
            }
            Function1 selectItem = (Function1) selectValue;
            // EnhanceScreen receives changed flags of 0 on every call.
            EnhanceScreenKt.EnhanceScreen(viewModel, onNav, selectItem, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
