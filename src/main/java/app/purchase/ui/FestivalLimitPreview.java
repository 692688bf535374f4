/*
 * Replays the retain dialog from the enabled flag, two-argument function, selection callback,
 * dismiss action, limit config and package bean fixed at construction. It keeps the caller's
 * changed mask and marks it with the force bit before delegating, exactly as the other two
 * festival limit wrappers do.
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

public final class FestivalLimitPreview implements Function2 {
    /**
     * This is the caller's mask at construction time. It is ORed with 1 before each replay,
     * turning an even 2 into 3 and leaving 5 as 5.
     */
    public final int $$changed;
    public final SkuPackageBean $content;
    public final Function0 $dismissCurrent;
    public final boolean $enabled;
    public final FestivalLimitConfig $limitConfig;
    public final Function1 $onSelect;
    public final Function2 $productInfo;

    public FestivalLimitPreview(boolean z, Function2 function2, Function1 function1, Function0 function0, FestivalLimitConfig festivalLimitConfig, SkuPackageBean skuPackageBean, int i) {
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
        // The cast above rejects a null or non-Integer second argument before this line runs.
        int update = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RetainDialogHost.showRetainDialog(this.$enabled, this.$productInfo, this.$onSelect, this.$dismissCurrent, this.$limitConfig, this.$content, composer, update);
        return Unit.INSTANCE;
    }
}
