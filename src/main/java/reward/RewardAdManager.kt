/*
 * Keeps one shared count of reward-based unlocks and builds the reward dialogs that callers show.
 * The count is loaded from the "common_sp" preferences the first time getInstance runs. After
 * that, decrementAndPersist is the only code here that changes it. Each decrement is clamped at
 * zero, announced by posting a ListenerNotifier to statusLiveData's handler, and then written back
 * with PrefsHelper2. batchUnlockCount reads the same counter.
 */
package reward

import ad.core.AdType
import app.advert.AdvertHelper
import android.app.Activity
import callbacks.LogMessageProvider
import com.android.now.appcontext.AppContextHolder
import app.download.ListenerNotifier
import app.download.LiveListenerHolder
import app.task.PerformanceTier
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger
import kotlin.text.startsWith
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.core.PrefsHelper2
import purchase.VipManager

class RewardAdManager {
    /**
     * Remaining unlocks. getInstance and decrementAndPersist both clamp it so it never goes below
     * zero, but the field is public and not clamped on direct writes.
     */
    @JvmField var initCount: Int = 0
    internal var statusLiveData: LiveListenerHolder<Boolean?> = LiveListenerHolder()

    /**
     * The default premiumText is chosen case-sensitively. For example, "batch_download" gets the
     * unlimited wording, while "Batch_download" or "single" gets the plain premium wording.
     */
    fun createRewardDialog(
        context: Activity,
        from: String,
        type: String,
        title: String?,
        description: String? = null,
        premiumText: String? = context.getString(
            if (type.startsWith("batch", false)) R.string.reward_button_premium_unlimited
            else R.string.reward_button_premium
        ),
        watchText: String?,
        onResult: ((Boolean) -> Unit)?
    ): RewardDialog {
        return RewardDialog(
            context,
            from,
            type,
            title,
            description,
            premiumText,
            watchText,
            onResult
        )
    }

    /** Items a batch download may take on the rewards already watched. */
    val batchUnlockCount: Int
        get() = initCount

    /**
     * The reward dialog of an unlock whose premium line and watch button carry the given tips, with
     * no description; [onReward] runs once the unlock is earned.
     */
    fun reward(
        activity: Activity,
        from: String,
        itemId: String,
        withOutAdsTitle: String?,
        withOutAdsTip: String?,
        withOutAdsBtnTip: String?,
        onReward: () -> Unit,
    ): RewardDialog = createRewardDialog(
        activity, from, itemId, withOutAdsTitle, null, withOutAdsTip, withOutAdsBtnTip
    ) { rewarded -> if (rewarded) onReward() }

    companion object {
        /**
         * Volatile so that the unlocked first read in getInstance sees an instance whose initCount
         * is already set.
         */
        @Volatile
        private var sharedInstance: RewardAdManager? = null

        /** [getInstance] under the names some callers use. */
        @get:JvmName("instanceValue")
        val instance: RewardAdManager
            get() = getInstance()

        fun instance(): RewardAdManager = getInstance()

        init {
            FirebaseRemoteConfig.getInstance().getValue("patch_reward_plus_count")
            FirebaseRemoteConfig.getInstance().getValue("patch_reward_give_count")
        }

        /**
         * Double-checked locking. The fast path skips the lock once an instance exists, and the
         * second null check inside the lock stops two racing threads from each creating one.
         */
        fun getInstance(): RewardAdManager {
            return sharedInstance ?: synchronized(this) {
                sharedInstance ?: RewardAdManager().apply {
                    initCount = 0
                    // Mode 0 is Context.MODE_PRIVATE. If the key is missing, the count stays 0. If
                    // the key holds a negative number, such as -2, the count is reset to 0.
                    if (AppContextHolder.getContext().getSharedPreferences("common_sp", 0)
                            .contains("patch_reward_init_count")
                    ) {
                        initCount = PrefsHelper2.getInt3(AppContextHolder.getContext(), "patch_reward_init_count")
                        if (initCount < 0) {
                            initCount = 0
                        }
                    }
                    // Published only after initCount is final, so other threads never see a
                    // half-set instance.
                    sharedInstance = this
                }
            }
        }

        /**
         * Returns without counting or persisting for VIP users, for devices in the bad performance
         * tier, or while a reward ad is on screen.
         */
        fun decrementAndPersist(manager: RewardAdManager) {
            if (VipManager.isVip() || PerformanceTier.isBad()) {
                return
            }

            if (AdvertHelper.isAdTypeShowing(AdType.Reward, "RewardAd")) {
                return
            }
            // A count of 3 becomes 2, and a count of 0 becomes -1, which is then reset to 0.
            manager.initCount -= 1
            if (manager.initCount <= 0) {
                manager.initCount = 0
            }
            AppLogger.log(LogMessageProvider(manager, 1))
            val holder = manager.statusLiveData
            // The notifier only runs later on the holder's handler thread. Listeners may read the
            // new count before or after it is persisted below.
            synchronized(holder) {
                holder.handler.post(ListenerNotifier(holder))
            }
            PrefsHelper2.putInt2(
                AppContextHolder.getContext(),
                manager.initCount,
                "patch_reward_init_count"
            )
        }
    }
}
