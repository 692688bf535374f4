/*
 * Composes ComposeBanner for a BannerAd with the captured modifier and content, using the Composer
 * it is invoked with. The stored flags are kept and passed as updateChangedFlags(flags | 1), so
 * flags 6 becomes 7 before the call.
 */
package home.ads;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ads.banner2.BannerAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderLambda implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final BannerAd item;
   public final Function1 content;
   public final int flags;

   public ContentRenderLambda(androidx.compose.ui.Modifier modifier, BannerAd item, Function1 content, int flags) {
      this.modifier = modifier;
      this.item = item;
      this.content = content;
      this.flags = flags;
   }

   /**
    * The second invoke argument is ignored; only the stored flags reach ComposeBanner.
    */
   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      BannerComposeKt.ComposeBanner(this.modifier, this.item, this.content, composer, changed);
      return Unit.INSTANCE;
   }
}
