/*
 * Draws VipFeatureItem for one stored VipFeatureBean, with its selection callback and selected
 * flag, each time Compose invokes it with a composer.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.member.model.VipFeatureBean;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VipFeatureLambda implements Function2 {
    public final VipFeatureBean feature;
    public final Function1 onSelect;
    public final boolean selected;

    /**
     * The fields are final and hold references, so every invoke redraws the same bean, callback
     * and flag; showing a different feature or selected state needs a new instance.
     */
    public VipFeatureLambda(VipFeatureBean feature, Function1 onSelect, boolean selected, int mask) {
        this.feature = feature;
        this.onSelect = onSelect;
        this.selected = selected;
    }

    /**
     * The arguments go in constructor order. The second argument is ignored, and 1 always goes
     * through RecomposeScopeImplKt.updateChangedFlags.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberCenterComposeKt.VipFeatureItem(this.feature, this.onSelect, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
