package floating.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import app.callbacks.ActionDispatcherN;
import app.floating.button.LongPressComponentKt;
import app.floating2.FloatingWindowViewModel;

import h40.d0_2;

/**
 * Composable content for the long-press overlay, binding the controller's view model and three
 * callbacks.
 */
public final class FloatingOverlayContent implements w40.p_2 {

    public final FloatingWindowController owner;
    public final ComposeView composeView;


    public FloatingOverlayContent(final FloatingWindowController owner, final ComposeView composeView) {
        this.owner = owner;
        this.composeView = composeView;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;

        // changedArg must be a non-null Integer.
        final int changed = (int) changedArg;
        // Content is emitted unless the low two bits of changed equal 2, as they do for changed =
        // 6.
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            final FloatingWindowViewModel viewModel = this.owner.viewModel;

            // Each callback is remembered and only recreated when its captured values change.
            boolean invalid = composer.L(this.owner);
            Object callback = composer.I();
            final Object empty = Composer.Companion.a;
            if (invalid || callback == empty) {
                callback = new FloatingPauseAction(this.owner, 0);
                composer.D(callback);
            }

            final w40.a_2 onPause = (w40.a_2) callback;
            invalid = composer.L(this.owner);
            // The non-short-circuit | runs both checks on every pass. Using || would skip the
            // composeView check whenever the owner check is true.
            final boolean attachInvalid = invalid | composer.L(this.composeView);

            callback = composer.I();

            if (attachInvalid || callback == empty) {
                // This callback captures both owner and composeView, so a change to either one has
                // to rebuild it.
                callback = new FloatingAttachAction(this.owner, this.composeView);
                composer.D(callback);
            }

            final w40.a_2 onAttach = (w40.a_2) callback;
            invalid = composer.L(this.owner);
            callback = composer.I();
            if (invalid || callback == empty) {
                callback = new ActionDispatcherN(this.owner, 1);
                composer.D(callback);
            }

            // The last remembered callback is passed straight in as the fourth argument.
            LongPressComponentKt.LongPressComponent(
                    viewModel,
                    onPause,
                    onAttach,
                    (w40.a_2) callback,
                    composer,
                    0
            );
        }
        else {
            composer.l();
        }
        return d0_2.a;
    }
}
