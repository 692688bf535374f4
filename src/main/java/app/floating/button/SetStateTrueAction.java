/*
 * Marks a Compose state true, then starts a purchase through PurchaseManager and returns Unit.
 */
package app.floating.button;

import androidx.compose.runtime.MutableState;

import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SetStateTrueAction implements Function0 {

   public final MutableState state;

   public SetStateTrueAction(MutableState state) { this.state = state; }

   @Override
   public final Object invoke() {

      // The state is set first, so it already reads true when the purchase launches.
      state.setValue(true);
      PurchaseManager purchaseManager = PurchaseManager.instance;
      PurchaseManager.launchPurchase();
      return Unit.INSTANCE;
   }
}
