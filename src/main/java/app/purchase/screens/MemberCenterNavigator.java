/*
 * Zero-argument callback that logs channel_vip_succ_popup_view_more_click, starts
 * MemberCenterActivity from the captured context, then calls resetState on the captured view
 * model, in that order.
 */
package app.purchase.screens;

import android.content.Context;

import app.download.EventAgent;

import app.init2.AppDependencyProvider;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity;

import kotlin.jvm.functions.Function0;

public final class MemberCenterNavigator implements Function0 {
    public final Context context;
    public final WebPayActivatedViewModel viewModel;

    public MemberCenterNavigator(Context context2, WebPayActivatedViewModel webPayActivatedViewModel) {
        this.context = context2;
        this.viewModel = webPayActivatedViewModel;
    }

    @Override
    public final Object invoke() {
        AppDependencyProvider provider = EventAgent.provider;
        EventAgent.logEvent("channel_vip_succ_popup_view_more_click", null);
        MemberCenterActivity.Companion.start(this.context);
        // Reset comes last, so if start throws, the view model state is left as it was.
        this.viewModel.resetState();
        return Unit.INSTANCE;
    }
}
