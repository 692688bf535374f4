/*
 * Composable body for the main floating button. It renders MainButtonComponent with the button
 * wrapper's view model, or skips the group when the composer declines to execute.
 */
package floating.wrapper;

import androidx.compose.runtime.Composer;

import app.floating.button.MainButtonComponentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeHostWrapper implements Function2 {
   public final ButtonWrapper state;

   public ComposeHostWrapper(ButtonWrapper state) {
      this.state = state;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      if (composer.shouldExecute((((Number)changedArg).intValue() & 3) != 2, ((Number)changedArg).intValue() & 1)) {
         // viewModel is read on each execution, so a view model replaced on the wrapper is picked
         // up.
         MainButtonComponentKt.MainButtonComponent(this.state.viewModel, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
