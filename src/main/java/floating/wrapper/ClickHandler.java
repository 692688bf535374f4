/*
 * Click callbacks chosen by kind, all returning Unit. Kind 0 moves a try-VIP floating wrapper to
 * its next panel. Kind 1 gives DARK to a theme callback. Any other kind runs the stored Function0.
 */
package floating.wrapper;

import app.floating.model.ItemType;

import app.floating2.FloatingWindowViewModel;

import app.themes.skin.ThemeMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickHandler implements Function0 {
   public final int kind;
   public final Object target;

   public ClickHandler(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            TryVipWrapper wrapper = (TryVipWrapper)this.target;
            ItemType next;
            // If the wrapper is already in multi-select, it is switched to multi-select again
            // instead of to another panel.
            if (wrapper.currentType.getValue() == ItemType.TYPE_MULTI_SELECT) {
               wrapper.switchTo(ItemType.TYPE_MULTI_SELECT, true);
            } else {
               FloatingWindowViewModel viewModel = wrapper.viewModel;
               // getClass throws NullPointerException when the wrapper has no view model, even
               // though the profile check that follows is static.
               viewModel.getClass();
               // With any profile the next panel is history. Otherwise it is the plain button.
               if (FloatingWindowViewModel.hasAnyProfile()) {
                  next = ItemType.TYPE_HISTORY;
               } else {
                  next = ItemType.TYPE_BUTTON;
               }

               wrapper.switchTo(next, true);
            }

            return Unit.INSTANCE;
         case 1:
            ((Function1)this.target).invoke(ThemeMode.DARK);
            return Unit.INSTANCE;
         default:
            ((Function0)this.target).invoke();
            return Unit.INSTANCE;
      }
   }
}
