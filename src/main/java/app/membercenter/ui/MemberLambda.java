package app.membercenter.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import selnevia.instagram.video.downloader.photo.member.center.MemberDataBean;

import h40.d0_2;

import w40.p_2;

/**
 * Renders one MemberDataItem for the captured member.
 */
public final class MemberLambda implements p_2 {
    public final MemberDataBean member;

    public MemberLambda(MemberDataBean member, int mask) {
        this.member = member;
    }

    /**
     * The second argument is ignored and 1 is always passed.
     */
    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        MemberCenterComposeKt.MemberDataItem(this.member, composer, t2_2.b(1));
        return d0_2.a;
    }
}
