/*
 * Restart lambda that recomposes GuideAnimation with a captured Modifier and list.
 */
package app.floating.button;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeListLambda implements Function2 {

   public final Modifier $modifier;

   public final List $viewInfoList;

   public ComposeListLambda(Modifier modifier, List list, int i) {
      this.$modifier = modifier;
      this.$viewInfoList = list;
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      ((Integer) obj2).getClass();
      // Passes flags 7 rather than the 1 used by sibling lambdas, so bit 0 plus bits 1 and 2 reach
      // GuideAnimation.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
      HowToUseComponentKt.GuideAnimation(this.$modifier, this.$viewInfoList, composer, updateChangedFlags);


      return Unit.INSTANCE;
   }
}
