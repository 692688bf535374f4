/*
 * Callback whose kind picks the effect: 0 runs target as a Function0, 1 returns a log line with a
 * RewardAdManager's initCount, 2 finishes a SettingActivity, and any other kind opens
 * InsWebViewActivity on a fixed page from a Context.
 */
package app.callbacks;

import android.content.Context;

import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity;
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity;

import app.download.EventAgent;
import app.format.EnumFormatter;
import reward.RewardAdManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewPrivacyAction implements Function0 {
    public final int kind;
    public final Object target;

    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 1:
                // initCount is passed first and the message prefix second.
                return EnumFormatter.format(((RewardAdManager) target).initCount, "RewardManagerTT:: consume: ===========>after reward: ");
            case 2:
                SettingActivity activity = (SettingActivity) target;
                activity.finish();
                return Unit.INSTANCE;
            default:
                Context context = (Context) target;
                // A failure to start the page is printed and passed to EventAgent.recordError
                // rather than rethrown, so the click still returns Unit.
                try {
                    InsWebViewActivity.Companion.start(context, "https://privacy.example/policy", "");
                } catch (Throwable th) {
                    th.printStackTrace();
                    EventAgent.recordError(th);
                }
                return Unit.INSTANCE;
        }
    }

    public WebViewPrivacyAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
