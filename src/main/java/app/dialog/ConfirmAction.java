/*
 * Confirm handler for a choice form. It runs onConfirm when the action is allowed and either the
 * hint option is off or its text is non-empty. Otherwise, when the hint option is on, it shows a
 * toast asking the user to specify the other option.
 */
package app.dialog;

import androidx.compose.ui.text.input.TextFieldValue;
import app.toast.ToastHelper;
import instagram.video.downloader.story.saver.ig.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfirmAction implements Function0<Unit> {
    public final Function0 onConfirm;
    public final boolean showHint;
    public final boolean allowed;
    public final TextFieldValue textState;

    public ConfirmAction(Function0 onConfirm, boolean showHint, boolean allowed,
                         TextFieldValue textState) {
        this.onConfirm = onConfirm;
        this.showHint = showHint;
        this.allowed = allowed;
        this.textState = textState;
    }

    @Override
    public final Unit invoke() {
        // With the hint option chosen, the text must not be empty
        if (allowed && !showHint || allowed && textState.getText().length() > 0) {
            onConfirm.invoke();
        } else if (showHint) {
            ToastHelper.showResText(R.string.please_specify_other_option);
        }

        return Unit.INSTANCE;
    }
}
