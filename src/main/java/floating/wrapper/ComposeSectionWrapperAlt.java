/*
 * Composable body for the try-VIP floating panel. It wraps a TryVipContentLambda over the wrapper
 * with l1.g_2.c and passes it to AppTheme.ProvideAppTheme, or skips the group when the composer
 * declines.
 */
package floating.wrapper;

import app.callbacks.TryVipContentLambda;

import app.theme.AppTheme;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposeSectionWrapperAlt implements Function2 {
   public final TryVipWrapper state;

   public ComposeSectionWrapperAlt(TryVipWrapper state) {
      this.state = state;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // When the low two bits of the mask equal 2, shouldExecute receives false as its first
      // argument. Bit 0 goes along as the second.
      int skipFlag = ((Number)changedArg).intValue() & 1;
      if (composer.shouldExecute((((Number)changedArg).intValue() & 3) != 2, skipFlag)) {
         AppTheme.ProvideAppTheme(null, l1.g_2.c(792164239, composer, new TryVipContentLambda(this.state, 1)), composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
