/*
 * Supplies one value per type: a Lottie animation's current value as a Float, a list's size, an
 * ad-list log line, or an ad slot's label paired with its current index.
 */
package app.floating.button;


import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import app.ads.AdSlot;
import com.airbnb.lottie.compose.LottieAnimationState;

public final class ValueSupplierAction implements Function0 {

public final Object value;
public final int type;

public ValueSupplierAction(Object obj, int i) {
   this.type = i;
   this.value = obj;
}

@Override
public final Object invoke() {
   switch (this.type) {
      case 0:
         return Float.valueOf(((Number) ((LottieAnimationState) this.value).getValue()).floatValue());
      case 1:
         return Integer.valueOf(((List) this.value).size());
      case 2:
         // Appends the list itself, so the text shows its elements through ArrayList.toString
         // rather than a count.
         return "initViewFlipper: adInfoList.size: "
              + (ArrayList) this.value;
      default:
         AdSlot adSlot = (AdSlot) this.value;
         return new Pair(adSlot.getLabel(), ((Number) adSlot.indexState.getValue()).intValue());
   }
}
}
