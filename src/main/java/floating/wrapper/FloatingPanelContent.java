/*
 * Composable content for the how-to-use panel. It takes the wrapper's status flow and remembers
 * five callbacks built around the same HowToUseWrapper. All of them go to HowToUseComponent. Each
 * callback is keyed only on the wrapper instance, so a new wrapper rebuilds all five while
 * recompositions with the same wrapper reuse them. When the composer allows skipping, the group is
 * jumped over.
 */
package floating.wrapper;

import androidx.compose.runtime.Composer;

import app.floating.button.HowToUseComponentKt;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FloatingPanelContent implements kotlin.jvm.functions.Function2 {

    public final HowToUseWrapper state;

    public FloatingPanelContent(final HowToUseWrapper state) {
        this.state = state;
    }

    @Override
    public Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;

        final int changed = (int) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            final HowToUseWrapper howToUseWrapper = this.state;
            // The MutableStateFlow object itself is passed on, not a snapshot of its current
            // value.
            final MutableStateFlow statusState = howToUseWrapper.statusState;

            // Each callback is remembered and only recreated when the wrapper instance changes.
            boolean invalid = composer.changedInstance(howToUseWrapper);
            // The five rememberedValue reads are positional, so adding, removing or reordering one
            // shifts every later callback into the wrong slot.
            Object remembered = composer.rememberedValue();
            final Object empty = Composer.Companion.a;
            if (invalid || remembered == empty) {
                // Kind 0 of FloatingMiscAction logs the close click and resets the wrapper's type.
                remembered = new FloatingMiscAction(howToUseWrapper, 0);
                composer.updateRememberedValue(remembered);
            }

            final kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) remembered;
            // changedInstance is repeated before each slot rather than reused, because each call
            // registers its own comparison with the composer.
            invalid = composer.changedInstance(howToUseWrapper);
            remembered = composer.rememberedValue();

            if (invalid || remembered == empty) {
                // This slot holds the only one-argument callback, cast to Function1 below.
                remembered = new androidx.room.b0_2(howToUseWrapper, 1);
                composer.updateRememberedValue(remembered);
            }

            final kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) remembered;
            invalid = composer.changedInstance(howToUseWrapper);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new androidx.room.e0_2(howToUseWrapper, 2);
                composer.updateRememberedValue(remembered);
            }

            final kotlin.jvm.functions.Function0 function2 = (kotlin.jvm.functions.Function0) remembered;
            invalid = composer.changedInstance(howToUseWrapper);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                // Kind 0 of FloatingBackAction logs the back click, resets the type and calls
                // goBack on service2.
                remembered = new FloatingBackAction(howToUseWrapper, 0);
                composer.updateRememberedValue(remembered);
            }

            final kotlin.jvm.functions.Function0 function3 = (kotlin.jvm.functions.Function0) remembered;
            invalid = composer.changedInstance(howToUseWrapper);
            remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                remembered = new androidx.room.g0_2(howToUseWrapper, 1);
                composer.updateRememberedValue(remembered);
            }

            // The sixth callback is whatever remembered holds after the last block, so that block
            // must stay directly before this call.
            HowToUseComponentKt.HowToUseComponent(
                    statusState,
                    function0,
                    function1,
                    function2,
                    function3,
                    (kotlin.jvm.functions.Function0) remembered,
                    composer,
                    0
            );
        }
        else {
            // Skipping leaves all five remembered callbacks in their slots for the next pass.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
