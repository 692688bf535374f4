/*
 * Holds one skin's display state and derives what a skin list shows from it: a localized status
 * label, a popularity count, whether the valid period applies, the days left since unlock, and a
 * localized name. Only statusText needs a composition, because it reads string resources.
 * remainingDays and getPopularityScore read the system clock on every call, so their results
 * change over time.
 */
package app.themes.skin

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.themes.config.ButtonConfig
import selnevia.instagram.video.downloader.photo.themes.config.Period
import selnevia.instagram.video.downloader.photo.themes.config.SkinApplyMode
import selnevia.instagram.video.downloader.photo.themes.config.SkinLanguageConfig
import selnevia.instagram.video.downloader.photo.themes.config.SkinRes
import selnevia.instagram.video.downloader.photo.themes.config.UnlockType
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.sqrt

data class SkinUiState(
    val isInUsed: Boolean,
    val skinId: String,
    val skinName: String,
    val showNotify: Boolean,
    val notifyType: SkinApplyMode,
    val skinType: UnlockType,
    val freeForUse: Boolean,
    val supportTheme: ThemeMode,
    val useNum: Int,
    val validPeriod: Period?,
    val newPeriod: Period?,
    val validDays: Int,
    val skinRes: SkinRes,
    val unlockTime: Long,
    val isNotifyShowed: Boolean,
    val skinLanguageConfig: SkinLanguageConfig?,
    val buttonConfig: ButtonConfig?,
) {
    @Composable
    fun statusText(): String {
        // Remaining days show only while the skin is in use and not yet expired; otherwise the
        // unlock-type label is shown, with VIP for any type besides AD, SHARE and FREE.
        return if (isInUsed && remainingDays() > 0) {
            stringResource(R.string.remain_xx_days, remainingDays())
        } else {
            when (skinType) {
                UnlockType.AD -> stringResource(R.string.ad_unlock_free)
                UnlockType.SHARE -> stringResource(R.string.free_after_share)
                UnlockType.FREE -> stringResource(R.string.free_text)
                else -> stringResource(R.string.vip_free)
            }
        }
    }

    // 计算分数
    fun getPopularityScore(): Int {
        // Midnight on 1 January 2025 in the default time zone is day zero.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, 2025)
            set(Calendar.MONTH, Calendar.JANUARY) // 月份是从 0 开始的
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // 2025 年 1 月 1 日到现在的天数
        val daysSinceUnix = ((System.currentTimeMillis() - calendar.timeInMillis) / (24 * 3600 * 1000)).toInt()
            .takeIf { it >= 0 } ?: 0

        // Example with useNum 50: after 100 days the root term gives (10 - 1) * 200 = 1800 against
        // 100 * 17 = 1700, so 1850; after 400 days it is 3800 against 6800, so 6850.
        val downloadNum = useNum

        // 计算基础的实际下载人数
        val baseReal = downloadNum

        // 确保天数有效
        if (daysSinceUnix <= 0) {
            // Before the reference date, and on its first day, the clamped count is zero, so only
            // the real use count is returned.
            return baseReal
        }

        // 计算虚拟下载人数
        val virtualBoost = (sqrt(daysSinceUnix.toDouble()) - 1) * 200

        // 计算最终虚拟下载人数
        val virtualDownloads = max(virtualBoost.toInt(), daysSinceUnix * 17)

        // 最终展示总数 = 实际下载 + 虚拟下载
        return baseReal + virtualDownloads
    }

    fun isInValidPeriod(): Boolean {
        // 默认在有效期内
        var isInPeriod = true
        // 检查日期限制
        validPeriod?.let {
            // A date limit applies only when both bounds are non-empty; a null period or a blank
            // bound counts as always valid.
            if (it.start.isNotEmpty() && it.end.isNotEmpty()) {
                isInPeriod = it.isInPeriod()
            }
        }
        return isInPeriod
    }

    /**
     * 计算剩余使用天数
     * 未使用、未设置天数或没有解锁时间时返回 -1，否则返回还剩几天（过期后为负数）
     */
    fun remainingDays(): Int {
        if (!isInUsed) {
            return -1
        }
        if (validDays <= 0) {
            return -1
        }
        if (unlockTime <= 0 ){
            return -1
        }

        val elapsedMillis = System.currentTimeMillis() - unlockTime
        // Whole days elapsed, truncated: unlocked 2.5 days ago with validDays 7 gives 7 - 2 = 5.
        val elapsedDays = (elapsedMillis.toDouble() / TimeUnit.DAYS.toMillis(1)).toLong()

        // 剩余天数
        return validDays - elapsedDays.toInt()
    }

    /**
     * 根据当前语言环境获取皮肤显示名称
     * 有当前语言的名称时返回该名称
     * 否则返回原始名称
     */
    fun getDisplayName(): String {
        // Falls back to skinName when there is no language config or it gives no name for the
        // current language.
        return skinLanguageConfig?.getCurName() ?: this.skinName
    }

    /** The unlock type, under the name the preview screens read it by. */
    val unlockType: UnlockType
        get() = skinType
}
