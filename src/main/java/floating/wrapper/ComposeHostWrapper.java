package floating.wrapper;

import androidx.compose.runtime.Composer;

import app.floating.button.MainButtonComponentKt;

import h40.Unit;

import w40.Function2;

public final class ComposeHostWrapper implements Function2 {
   public final ButtonWrapper state;

   public ComposeHostWrapper(ButtonWrapper state) {
      this.state = state;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Composes the button only when the low-bit skip check passes. Otherwise l() runs.
      if (composer.C(((Number)changedArg).intValue() & 1, (((Number)changedArg).intValue() & 3) != 2)) {
         MainButtonComponentKt.MainButtonComponent(this.state.viewModel, composer, 0);
      } else {
         composer.l();
      }

      return Unit.a;
   }
}
