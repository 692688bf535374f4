package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import selnevia.instagram.video.downloader.photo.member.model.VipFeatureBean;

import h40.d0_2;

import w40.l_2;
import w40.p_2;

/**
 * Renders one VIP feature row with its selection callback and selected state.
 */
public final class VipFeatureLambda implements p_2 {
    public final VipFeatureBean feature;
    public final l_2 onSelect;
    public final boolean selected;

    public VipFeatureLambda(VipFeatureBean feature, l_2 onSelect, boolean selected, int mask) {
        this.feature = feature;
        this.onSelect = onSelect;
        this.selected = selected;
    }

    /**
     * The arguments go in constructor order. The second argument is ignored, and 1 always goes
     * through t2_2.b.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberCenterComposeKt.VipFeatureItem(this.feature, this.onSelect, this.selected, composer, t2_2.b(1));
        return d0_2.a;
    }
}
