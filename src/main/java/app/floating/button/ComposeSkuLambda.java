/*
 * Restart lambda that recomposes PlanRow with two SKU packages, a boolean and a purchase callback,
 * passing flags with bit 0 set.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.paywall.model.SkuPackageBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeSkuLambda implements Function2 {

   public final SkuPackageBean $topBundle;

   public final SkuPackageBean $bottomWeekly;

   /**
    * Forwarded unchanged as PlanRow's third argument.
    */
   public final boolean $recommendTop;

   public final Function0 $startPurchase;


   /**
    * Both SkuPackageBean arguments have the same type. The first becomes $topBundle and the second
    * $bottomWeekly, and PlanRow receives them in that order, so swapping them at a call site swaps
    * their positions.
    */
   public ComposeSkuLambda(SkuPackageBean skuPackageBean, SkuPackageBean skuPackageBean2, boolean z, Function0 function0, int i) {
      this.$topBundle = skuPackageBean;
      this.$bottomWeekly = skuPackageBean2;
      this.$recommendTop = z;
      this.$startPurchase = function0;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      ((Integer) obj2).getClass();
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      UnlockSheetKt.PlanRow(this.$topBundle, this.$bottomWeekly, this.$recommendTop, this.$startPurchase, composer, updateChangedFlags);
      return Unit.INSTANCE;
   }
}
