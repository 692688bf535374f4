/*
 * Draws MemberDataItem for one stored MemberDataBean each time Compose invokes it.
 */
package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class MemberLambda implements Function2 {
    public final MemberDataBean member;

    public MemberLambda(MemberDataBean member, int mask) {
        this.member = member;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // null goes in the second slot, and 2 goes as the final int after updateChangedFlags(1).
        // Both are fixed, so only the member differs between instances.
        MemberCenterComposeKt.MemberDataItem(this.member, null, composer, RecomposeScopeImplKt.updateChangedFlags(1), 2);
        return Unit.INSTANCE;
    }
}
