/*
 * Replays the retain dialog with six captured inputs: an enabled flag, a two-argument function, a
 * selection callback, a dismiss action, the festival limit config and a package bean. Unlike the
 * fixed-flag wrappers in this package, it keeps the caller's changed mask. It merges the force bit
 * into that mask before delegating, and it passes the six inputs in constructor order.
 */
package app.purchase.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.paywall.model.SkuPackageBean;
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig.FestivalLimitConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FestivalLimitComposable implements Function2 {
    /**
     * This is the changed mask captured when the wrapper is built. invoke ORs 1 into it, so a
     * stored 4 becomes 5 and an already odd value such as 7 stays 7.
     */
    public final int $$changed;
    public final SkuPackageBean $content;
    public final Function0 $dismissCurrent;
    public final boolean $enabled;
    public final FestivalLimitConfig $limitConfig;
    public final Function1 $onSelect;
    public final Function2 $productInfo;

    public FestivalLimitComposable(boolean z, Function2 function2, Function1 function1, Function0 function0, FestivalLimitConfig festivalLimitConfig, SkuPackageBean skuPackageBean, int i) {
        this.$enabled = z;
        this.$productInfo = function2;
        this.$onSelect = function1;
        this.$dismissCurrent = function0;
        this.$limitConfig = festivalLimitConfig;
        this.$content = skuPackageBean;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument has already been cast and discarded, so only the stored mask shapes
        // these flags.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RetainDialogHost.showRetainDialog(this.$enabled, this.$productInfo, this.$onSelect, this.$dismissCurrent, this.$limitConfig, this.$content, composer, update);
        return Unit.INSTANCE;
    }
}
