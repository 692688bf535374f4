/*
 * Reports startup user segments: installed family keys, channel competitor keys and all competitor
 * keys, then install days, distinct active days and consecutive active days. The day counters are
 * stored in AppPrefsUtil as date strings, and each is also set as an Analytics user property.
 * Events go out only through Analytics.eventCallback. Because each counter compares its stored
 * date with today, repeated calls on the same day leave the counts unchanged.
 */
package app.callback2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics.Analytics
import app.filter.PackageFilter
import app.util2.AppPrefsUtil
import app.util2.AppType2
import com.android.now.appcontext.AppContextHolder

/**
 * 启动页用户分群事件上报工具（家族/竞品/全部 App、安装天数、活跃度等）。
 */
internal class StartupEventTracker {

    fun track() {
        // 1. 先统计家族 App 安装信息，不区分当前渠道
        val familyInstalledApps = PackageFilter.findInstalledKeys(PackageFilter.packageMap)
        if (familyInstalledApps.isNotEmpty()) {
            logEvent(
                "family_apps_installed",
                bundleOf("data" to familyInstalledApps.joinToString(","))
            )
        }

        // 2. 准备所有竞品 App 的列表，并根据当前渠道过滤
        val appType = AppType2.INS
        val currentChannelPrefixes = when (appType) {
            AppType2.INS -> "I"
            AppType2.TTD -> "T"
            AppType2.FBD -> "F"
            AppType2.XD -> "X"
            AppType2.PTD -> "P"
            AppType2.WAD -> "W"
            AppType2.ALL -> "A"
        }

        // 3. 创建一个新的 Map，只包含键以当前渠道前缀开头的条目
        val allCompetitorsForThisChannel = PackageFilter.installedKeys.filterKeys { entry ->
            entry.startsWith(currentChannelPrefixes)
        }

        // 4. 使用过滤后的、属于该渠道的竞品列表进行统计
        val competeInstalledApps = PackageFilter.findInstalledKeys(allCompetitorsForThisChannel)
            // 5. 把 Key 的首字母替换为 C
            .map { if (it.isNotEmpty()) "C${it.substring(1)}" else it }
        // Each kept key has its first character replaced by C, so a key I12 is reported as C12; an
        // empty key stays as it is.
        if (competeInstalledApps.isNotEmpty()) {
            logEvent(
                "compete_apps_installed",
                bundleOf("data" to competeInstalledApps.joinToString(","))
            )
        }

        // 6. 统计所有渠道的竞品 App（不按当前渠道过滤）
        val allInstalledApps = PackageFilter.findInstalledKeys(PackageFilter.installedKeys)
        // Unlike the channel list above, this uses every competitor key with its original prefix.
        if (allInstalledApps.isNotEmpty()) {
            logEvent(
                "all_apps_installed",
                bundleOf("data" to allInstalledApps.joinToString(","))
            )
        }

        // 7. ============== 用户行为分层统计 ==============
        val prefs = AppPrefsUtil

        // ======= 7.1 计算安装天数 =======
        val firstInstallDate = prefs.getPref("user_first_open_info")
        // An empty value marks the first open: today is stored and the count starts at 1.
        val userInstallDays = if (firstInstallDate.isEmpty()) {
            // 首次打开：记录日期，安装天数为 1
            prefs.putPref("user_first_open_info", prefs.todayDate)
            1
        } else {
            // Integer division counts whole days, plus one; a first open 10 days ago gives 10 + 1
            // = 11, and the same day gives 1.
            val nowMillis = prefs.parseDateToMillis(prefs.todayDate)
            val firstInstallMillis = prefs.parseDateToMillis(firstInstallDate)
            (((nowMillis - firstInstallMillis) / (1000 * 60 * 60 * 24)) + 1).toInt()
        }
        Analytics.setProperty(AppContextHolder.context, "user_install_days", "$userInstallDays")
        logEvent("user_install_days", bundleOf("data" to "$userInstallDays"))

        // ======= 7.2 每日唯一打开统计 =======
        val recordStr = prefs.getPref("user_active_days_info")
        // The stored value is "date|count"; anything that does not split into two parts is treated
        // as today with a count of 0.
        val record = recordStr.split("|").takeIf { it.size == 2 }?.let { Pair(it[0], it[1].toInt()) }
            ?: (prefs.todayDate to 0)

        var userActiveDays = record.second
        // The count rises once per new date. With stored "D|4" on a later day it becomes 5, and on
        // day D it stays 4. The fallback (today, 0) makes the first run write 1.
        if (record.first != prefs.todayDate || userActiveDays == 0) {
            userActiveDays += 1
            prefs.putPref("user_active_days_info", "${prefs.todayDate}|$userActiveDays")
        }

        Analytics.setProperty(AppContextHolder.context, "user_active_days", "$userActiveDays")
        logEvent("user_active_days", bundleOf("data" to "$userActiveDays"))

        // ======= 7.3 连续打开天数统计 =======
        val continuousRecord = prefs.getPref("continuous_active_days_info")
            .split("|")
            .takeIf { it.size == 2 }
            ?.let { Pair(it[0], it[1].toInt()) } ?: (prefs.todayDate to 0)

        var continuousDays = continuousRecord.second
        val lastActiveDate = continuousRecord.first

        if (lastActiveDate != prefs.todayDate || continuousDays == 0) {
            val todayMillis = prefs.parseDateToMillis(prefs.todayDate)
            val lastDateMillis = prefs.parseDateToMillis(lastActiveDate)
            // A gap of up to one day of millis continues the streak, while a longer gap resets it
            // to 1. On the fallback (today, 0) the gap is 0, so the streak becomes 1.
            continuousDays = if (todayMillis - lastDateMillis <= 1000L * 60 * 60 * 24) {
                continuousDays + 1
            } else {
                1
            }
            prefs.putPref("continuous_active_days_info", "${prefs.todayDate}|$continuousDays")
        }

        Analytics.setProperty(AppContextHolder.context, "continuous_active_days", "$continuousDays")
        logEvent("continuous_active_days", bundleOf("data" to "$continuousDays"))
    }

    // 通过 Analytics 的事件回调上报，未设置回调时不上报
    private fun logEvent(name: String, bundle: Bundle) {
        val context = AppContextHolder.context
        // Every event from track() passes through here with the application context from
        // AppContextHolder.
        Analytics.eventCallback?.invoke(context, name, bundle)
    }
}
