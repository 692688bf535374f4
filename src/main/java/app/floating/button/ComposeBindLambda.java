/*
 * Compose content lambda with two modes chosen by the constructor. Type 0 renders the history
 * footer for a DownloadHistoryView, wiring in three remembered callbacks built around that view.
 * Type 1 renders CustomerServiceButton with the stored Modifier. The target field holds either the
 * view or the modifier, and invoke casts it according to type.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.membercenter.ui.MemberCenterComposeKt;
import flow.EventFlow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeBindLambda implements Function2 {

   /**
    * Selects the branch in invoke: 0 for the history footer, any other value for the
    * customer-service button. target must hold the matching type or the cast fails.
    */
   public final int type;
   public final Object target;

   public ComposeBindLambda(Modifier modifier, int i) {

      type = 1;
      this.target = modifier;
   }

   public ComposeBindLambda(DownloadHistoryView downloadHistoryView) {

      this.type = 0;
      this.target = downloadHistoryView;
   }

    //  提供子 compose
   @Override
   public final Object invoke(Object composer, Object $changed) {
      switch (type) {
         case 0:

            DownloadHistoryView downloadHistoryView = (DownloadHistoryView) this.target;

            Composer $composer = (Composer) composer;

            int changed = (Integer) $changed;

            // Runs the body unless bits 0–1 of the flags equal 2. Bit 0 is also passed, so a
            // forced restart still executes.
            if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {

               EventFlow eventFlow = downloadHistoryView.viewModel.events;

               // Each callback is remembered in its own slot and rebuilt only when the view
               // instance changed or the slot is still empty, so the footer gets the same lambda
               // instances across recompositions. The three remember blocks must stay in this
               // order because slots are matched by position.
               boolean dirty = $composer.changed(downloadHistoryView);
               Object rememberedValue = $composer.rememberedValue();

               Object empty = Composer.Companion.getEmpty();


               if (dirty || rememberedValue == empty) {

                  rememberedValue = new LocationCallback(downloadHistoryView, 0);

                  $composer.updateRememberedValue(rememberedValue);
               }

               Function1 function1 = (Function1) rememberedValue;

               boolean changed2 = $composer.changed(downloadHistoryView);
               Object rememberedValue2 = $composer.rememberedValue();

               if (changed2 || rememberedValue2 == empty) {

                  rememberedValue2 = new ItemClickHandler(downloadHistoryView, 0);
                  $composer.updateRememberedValue(rememberedValue2);
               }
               Function1 function12 = (Function1) rememberedValue2;

               boolean changed3 = $composer.changed(downloadHistoryView);
               Object rememberedValue3 = $composer.rememberedValue();

               if (changed3 || rememberedValue3 == empty) {
                  rememberedValue3 = new MultiStateAction(downloadHistoryView, 0);
                  $composer.updateRememberedValue(rememberedValue3);
               }

               Function0 function02 = (Function0) rememberedValue3;
               HistoryBottomComponentKt.showHistoryFooter(eventFlow, function1, function12, function02, $composer, 0);
            } else {
               // Nothing needs recomposing, so the previous footer output is kept.
               $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         default:
            Modifier modifier = (Modifier) this.target;
            Composer $composer2 = (Composer) composer;

            ((Integer) $changed).getClass();
            // The callee gets freshly built flags with bit 0 set, so it runs instead of skipping.
            int changed5 = RecomposeScopeImplKt.updateChangedFlags(1);
            MemberCenterComposeKt.CustomerServiceButton(modifier, $composer2, changed5);
            return Unit.INSTANCE;
      }
   }
}
