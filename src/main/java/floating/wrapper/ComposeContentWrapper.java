/*
 * Composable content for the multi-select floating panel. Unless the group is skipped, it wraps a
 * ParseStateLambda over the owner with l1.g_2.c and renders it inside AppTheme.ProvideAppTheme.
 */
package floating.wrapper;

import androidx.compose.runtime.Composer;

import app.callbacks.ParseStateLambda;

import app.theme.AppTheme;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper implements Function2 {
   public final MultiSelectWrapper owner;

   public ComposeContentWrapper(MultiSelectWrapper owner) {
      this.owner = owner;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // shouldExecute receives false when the low two bits of the change mask are 2, plus bit 0 of
      // the mask. If execution is declined, skipToGroupEnd skips the content.
      if (composer.shouldExecute((((Number)changedArg).intValue() & 3) != 2, ((Number)changedArg).intValue() & 1)) {
         AppTheme.ProvideAppTheme(null, l1.g_2.c(-1134885615, composer, new ParseStateLambda(this.owner, 1)), composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
