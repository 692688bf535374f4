/*
 * Runs one of several unrelated zero-argument actions behind a single Function0, chosen by the
 * integer kind fixed at construction and applied to the stored target. Kind 0 builds a
 * duplicate-task log message. Kind 1 logs click events, opens the overlay-permission settings
 * screen and starts a permission-guide coroutine. Kinds 2 and 3 hand back the activity itself or
 * the timeline DAO, and kind 4 clicks a layout's download button. Any other kind builds a
 * RewardStatusHelper bound to a welfare view model.
 */
package app.parse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.MediaEnhanceHistoryActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager;

import app.advert.AdvertHelper;
import app.advert.StartupTask;
import app.download.EventAgent;
import app.fendaren.StartPermissionGuideCoroutineKt;
import app.init2.AppDependencyProvider;
import app.zenroto.userinfo.PreviewDispatchLambda;
import app.purchase.MediaInfo;
import welfare.ui.WelfareDialogViewModel;
import reward.RewardStatusHelper;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActivityActionSupplier implements Function0 {
    /**
     * Selects the branch of invoke(); values 0 through 4 each have their own case, and every other
     * value takes the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen kind casts to: MediaInfo, FragmentActivity,
     * MediaEnhanceHistoryActivity, InsTimelineDatabase, MultiInfoLayout or WelfareDialogViewModel.
     * Otherwise invoke() throws ClassCastException.
     */
    public final Object target;

    public ActivityActionSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "InsParser:: onResult: ==============> has duplicate task, return... mediaInfo: " + ((MediaInfo) obj);
            case 1:
                FragmentActivity fragmentActivity = (FragmentActivity) obj;
                AppDependencyProvider appDependencyProvider = EventAgent.logger;
                EventAgent.logEvent("floating_permission_click", null);
                // The extra event is logged only while the floating trial flag is set, in addition
                // to the click event above.
                if (HvlaFloatingTrialManager.enabled) {
                    EventAgent.logEvent("hvla_permission_dialog_allow_click", null);
                }
                // A failing settings launch is only printed. Ads are preloaded only when
                // startActivity returned normally, while the guide coroutine below is launched in
                // both cases.
                try {
                    fragmentActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + fragmentActivity.getPackageName())));
                    AdvertHelper.INSTANCE.getClass();
                    AdvertHelper.preloadAds();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // MainScope() makes a new main-thread scope on every call, so this coroutine is
                // not cancelled together with the activity.
                BuildersKt.launch(CoroutineScopeKt.MainScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> StartPermissionGuideCoroutineKt.startPermissionGuideCoroutine(cont));
                return Unit.INSTANCE;
            case 2:
                MediaEnhanceHistoryActivity mediaEnhanceHistoryActivity = (MediaEnhanceHistoryActivity) obj;
                return mediaEnhanceHistoryActivity;
            case 3:
                InsTimelineDatabase insTimelineDatabase = (InsTimelineDatabase) obj;
                return insTimelineDatabase.timelineDao();
            case 4:
                MultiInfoLayout multiInfoLayout = (MultiInfoLayout) obj;
                multiInfoLayout.getBinding().rlDownloadBtn.performClick();
                return Unit.INSTANCE;
            default:
                WelfareDialogViewModel welfareDialogViewModel = (WelfareDialogViewModel) obj;
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("from", "EnhanceIntercept"));
                StartupTask onRewardedEarned = new StartupTask(1);
                kotlin.jvm.functions.Function1 onWatchAdClick = new PreviewDispatchLambda(welfareDialogViewModel, 1);
                return new RewardStatusHelper(bundle, "welfare_benefits", null, onRewardedEarned, onWatchAdClick);
        }
    }
}
