/*
 * Composable body for the multi-SKU unlock sheet. It builds three callbacks, keeps each in the
 * composer's remembered slots and passes them to UnlockSheet with the wrapper's view model. A
 * callback is rebuilt only when the wrapper instance changed or its slot holds
 * Composer.Companion.a. Recomposing with the same wrapper reuses the same callback objects.
 */
package floating.wrapper;

import androidx.compose.runtime.Composer;

import app.floating.button.UnlockSheetKt;

import app.floating2.FloatingWindowViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSectionWrapper implements Function2 {
   public final MultiSkuWrapper state;

   public ComposeSectionWrapper(MultiSkuWrapper state) {
      this.state = state;
   }

   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int skipFlag = ((Number)changedArg).intValue() & 1;
      if (composer.shouldExecute((((Number)changedArg).intValue() & 3) != 2, skipFlag)) {
         MultiSkuWrapper wrapper = this.state;
         FloatingWindowViewModel viewModel = wrapper.viewModel;
         // The three remember blocks must keep this order and must all run every time. Remembered
         // slots are read in sequence, so reordering the blocks or skipping one would swap the
         // cached callbacks.
         boolean changed = composer.changedInstance(wrapper);
         Object remembered = composer.rememberedValue();
         if (changed || remembered == Composer.Companion.a) {
            remembered = new ClickAction(wrapper, 0);
            composer.updateRememberedValue(remembered);
         }

         Function0 onClick = (Function0)remembered;
         changed = composer.changedInstance(wrapper);
         remembered = composer.rememberedValue();
         if (changed || remembered == Composer.Companion.a) {
            // SkuSelectAction does not capture the wrapper, yet it is still rebuilt whenever the
            // wrapper changes because the check uses changedInstance(wrapper).
            remembered = new SkuSelectAction();
            composer.updateRememberedValue(remembered);
         }

         Function1 onSelect = (Function1)remembered;
         changed = composer.changedInstance(wrapper);
         remembered = composer.rememberedValue();
         if (changed || remembered == Composer.Companion.a) {
            remembered = new SaveOrBuyAction(wrapper, 0);
            composer.updateRememberedValue(remembered);
         }

         // The arguments are the click callback, the selection callback and then the save-or-buy
         // callback, taken straight from the last slot.
         UnlockSheetKt.UnlockSheet(viewModel, onClick, onSelect, (Function1)remembered, composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
