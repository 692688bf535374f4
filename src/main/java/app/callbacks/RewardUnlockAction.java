/*
 * Holds two callbacks selected by changedFlags. Kind 0 starts a purchase of the LOGIN_VIP_DIALOG
 * product for the Activity found from a Context. Any other kind completes a free reward unlock. It
 * logs the event, runs the helper's reward callback and records today's day of year for the reward
 * type, both in memory and in preferences.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.core.PrefsHelper2;
import app.download.EventAgent;
import app.paywall.model.PurchaseTrigger;
import app.paywall.model.SkuPackageBean;
import app.util.ActivityExtKt;
import reward.RewardStatusHelper;

import selnevia.instagram.video.downloader.photo.purchase.ProductConfig;
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardUnlockAction implements Function0 {
    public final int changedFlags;
    public final Object target;
    public final Object type;

    public RewardUnlockAction(int i, Object obj, Object obj2) {
        this.changedFlags = i;
        this.target = obj;
        this.type = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.changedFlags;
        Object obj = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                Context context = (Context) obj2;
                State typeState = (MutableState) obj;
                Activity findActivity = ActivityExtKt.findActivity(context);
                // The purchase is skipped without notice when the Context yields no Activity or
                // getSceneProductInfo returns null. The source string is "no_login_" plus the
                // current type value, so a type of "story" gives "no_login_story".
                if (findActivity != null) {
                    SkuPackageBean skuPackage = ProductConfig.getSceneProductInfo(PurchaseTrigger.LOGIN_VIP_DIALOG);
                    if (skuPackage != null) {
                        PurchaseManager.launchPurchase(findActivity, skuPackage.getProductId(), "no_login_" + (String) typeState.getValue(), null);
                    }
                }
                return unit;
            }
            default: {
                RewardStatusHelper helper = (RewardStatusHelper) obj2;
                Activity activity = (Activity) obj;
                EventAgent.logEvent("reward_free_unlock_confirm", helper.bundle);
                Function0<Unit> onReward = helper.onReward;
                if (onReward != null) {
                    onReward.invoke();
                }
                helper.rewarded = false;
                // Calendar field 6 is DAY_OF_YEAR in the default time zone, so 1 February gives
                // 32; the same number goes into lastGiveAwayDay and under the preference key
                // "reward_" plus type.
                int today = Calendar.getInstance().get(6);
                RewardStatusHelper.lastGiveAwayDay.put(helper.type, Integer.valueOf(today));
                PrefsHelper2.INSTANCE.putInt2(activity, today, "reward_" + helper.type);
                return unit;
            }
        }
    }
}
