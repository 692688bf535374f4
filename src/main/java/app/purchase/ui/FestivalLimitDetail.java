/*
 * Replays the retain dialog with the same six captured inputs and in the same order as the
 * festival limit composable. The Composer comes from the first argument. The caller's changed mask
 * is kept and has the force bit added on each call.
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

public final class FestivalLimitDetail implements Function2 {
    /**
     * The mask is stored unchanged at construction. The OR with 1 happens at invoke time, so a
     * stored 0 is sent as 1 and a stored 3 stays 3.
     */
    public final int $$changed;
    public final SkuPackageBean $content;
    public final Function0 $dismissCurrent;
    public final boolean $enabled;
    public final FestivalLimitConfig $limitConfig;
    public final Function1 $onSelect;
    public final Function2 $productInfo;

    public FestivalLimitDetail(boolean z, Function2 function2, Function1 function1, Function0 function0, FestivalLimitConfig festivalLimitConfig, SkuPackageBean skuPackageBean, int i) {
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
        // The int argument plays no part here. Flags depend only on the stored mask, so two
        // replays of one instance always send the same flags.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RetainDialogHost.showRetainDialog(this.$enabled, this.$productInfo, this.$onSelect, this.$dismissCurrent, this.$limitConfig, this.$content, composer, update);
        return Unit.INSTANCE;
    }
}
