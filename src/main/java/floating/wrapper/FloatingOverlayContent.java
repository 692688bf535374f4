/*
 * Composable content for the floating overlay. It stores three callbacks in composition slots and
 * passes them, with the owner's view model, to LongPressComponent. The pause callback and the
 * fourth-argument callback are keyed on the owner alone. The attach callback is also rebuilt when
 * the ComposeView changes. When the composer allows skipping, the group's work is bypassed.
 */
package floating.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import app.callbacks.ActionDispatcherN;
import app.floating.button.LongPressComponentKt;
import app.floating2.FloatingWindowViewModel;

import kotlin.Unit;

public final class FloatingOverlayContent implements kotlin.jvm.functions.Function2 {

    public final FloatingWindowController owner;
    public final ComposeView composeView;


    public FloatingOverlayContent(final FloatingWindowController owner, final ComposeView composeView) {
        this.owner = owner;
        this.composeView = composeView;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;

        final int changed = (int) changedArg;
        // The low two bits of changed equal to 2 mean the parameters are unchanged, and
        // shouldExecute then decides whether this pass may be skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            final FloatingWindowViewModel viewModel = this.owner.viewModel;

            // Each callback is remembered and only recreated when its captured values change.
            boolean invalid = composer.changedInstance(this.owner);
            // rememberedValue reads are positional, so the three reads must keep this order on
            // every composition or each callback would pick up another's slot.
            Object callback = composer.rememberedValue();
            final Object empty = Composer.Companion.a;
            // A new callback is built only when the owner changed or the slot still equals empty,
            // as on the first composition.
            if (invalid || callback == empty) {
                callback = new FloatingPauseAction(this.owner, 0);
                composer.updateRememberedValue(callback);
            }

            final kotlin.jvm.functions.Function0 onPause = (kotlin.jvm.functions.Function0) callback;
            invalid = composer.changedInstance(this.owner);
            // Bitwise | evaluates both changedInstance calls, so each one records its input with
            // the composer even when the first already returned true.
            final boolean attachInvalid = invalid | composer.changedInstance(this.composeView);

            callback = composer.rememberedValue();

            if (attachInvalid || callback == empty) {
                callback = new FloatingAttachAction(this.owner, this.composeView);
                composer.updateRememberedValue(callback);
            }

            final kotlin.jvm.functions.Function0 onAttach = (kotlin.jvm.functions.Function0) callback;
            invalid = composer.changedInstance(this.owner);
            callback = composer.rememberedValue();
            if (invalid || callback == empty) {
                // ActionDispatcherN with kind 1 fills the last slot; it is passed to
                // LongPressComponent as the fourth argument through callback.
                callback = new ActionDispatcherN(this.owner, 1);
                composer.updateRememberedValue(callback);
            }

            LongPressComponentKt.LongPressComponent(
                    viewModel,
                    onPause,
                    onAttach,
                    (kotlin.jvm.functions.Function0) callback,
                    composer,
                    0
            );
        }
        else {
            // Skipping to the group end leaves the stored slots in place, so the remembered
            // callbacks survive skipped passes.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
