/*
 * Stateless helpers for copying text, working out a country code, opening links or notification
 * settings, and parsing colours. countryIso reads the device, and countryCode lets a RemoteConfig
 * value override it. Each helper catches its own failures instead of throwing to the caller.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Patterns
import androidx.core.os.LocaleListCompat
import app.events.GuideType
import app.toast.ToastHelper
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.Utils
import instagram.video.downloader.story.saver.ig.R
import java.util.Locale

object AppUtils {

    fun copyToClipboard(text: String) {
        // A failed copy is only printed, so callers get no sign of it; the clip label is the app's
        // package name.
        runCatching {
            val clipboard =
                Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText(Utils.getApp().packageName, text)
            )
        }.exceptionOrNull()?.printStackTrace()
    }

    @get:JvmStatic
    val countryCode: String
        get() {
            val countryCode: String = countryIso
            val remoteCountryCode: String =
                RemoteConfig.countryCode.uppercase()
            // The remote value wins only when it is set and differs: device "US" with remote "br"
            // gives "BR", while remote "unknown" or "us" keeps "US".
            return if (remoteCountryCode == "UNKNOWN" || remoteCountryCode == countryCode) {
                countryCode
            } else {
                remoteCountryCode
            }
        }

    val countryIso: String
        get() {
            val context: Context = AppContextHolder.getContext()
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // Lookup order is SIM country, then first system locale, then default locale, then
            // "UNKNOWN"; each step runs only if the previous one left the code empty.
            var countryCode = telephonyManager.simCountryIso
            if (countryCode.isNullOrEmpty()) {
                // Any failure reading the system locale list falls back to the default locale.
                val locale = runCatching {
                    LocaleListCompat.wrap(Resources.getSystem().configuration.locales).get(0)
                        ?: Locale.getDefault()
                }.getOrDefault(Locale.getDefault())
                countryCode = locale.country
            }
            if (countryCode.isEmpty()) {
                countryCode = Locale.getDefault().country
            }
            if (countryCode.isEmpty()) {
                countryCode = "UNKNOWN"
            }
            return countryCode.uppercase(Locale.ROOT)
        }

    fun openUrl(context: Context?, url: String?) {
        if (url.isNullOrEmpty() || context == null) return

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Only well-formed http or https links are pinned to Chrome, and only when it is
            // installed; other links go to whatever app handles them.
            if (url.isNotEmpty() && Patterns.WEB_URL.matcher(url)
                    .matches() && (url.startsWith("http://") || url.startsWith("https://"))
            ) {
                if (AppLauncher.isPackageInstalled("com.android.chrome")) {
                    intent.setPackage("com.android.chrome")
                }
            }
            context.startActivity(intent)
        } catch (e: Throwable) {
            // This retries without the Chrome package. The return inside the inline block exits
            // openUrl on success, so the fallbacks below run only when this also throws.
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return
            }

            // 最后的兜底处理
            if (url.startsWith("intent://instagram.com/")) {
                // Instagram intent links that failed to open are handed to AppLauncher with the
                // OPEN_WEB_FAILED guide type.
                AppLauncher.openInstagramFrom(context, GuideType.OPEN_WEB_FAILED, null)
            } else if (url.startsWith("snssdk1233://aweme/detail/")) {
                // TikTok 应用 Deep Link
                if (AppLauncher.isPackageInstalled("com.zhiliaoapp.musically")) {
                    // The two TikTok packages are tried in order; with neither installed the
                    // TikTok home page is opened, and a toast shows if that also fails.
                    AppLauncher.launchApp(context, "com.zhiliaoapp.musically")
                } else if (AppLauncher.isPackageInstalled("com.ss.android.ugc.trill")) {
                    AppLauncher.launchApp(context, "com.ss.android.ugc.trill")
                } else {
                    // TikTok 未安装，尝试打开浏览器访问 TikTok 网站
                    val tiktokWebUrl = "https://www.tiktok.com/"
                    if (!AppLauncher.openUrl(context, tiktokWebUrl)) {
                        ToastHelper.showResText(R.string.instagram_app_not_found)
                    }
                }
            } else {
                ToastHelper.showResText(R.string.app_not_found)
            }
        }
    }

    /**
     * 打开系统应用通知设置页面
     */
    fun openNotificationSettings(context: Context) {
        try {
            val intent = Intent()
            // Both branches use the same action; only the extras differ between API 26 and later
            // and older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0+ 使用新的通知设置
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName())
            } else {
                // Android 8.0 以下使用旧的方式
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("app_package", context.getPackageName())
                    .putExtra("app_uid", context.getApplicationInfo().uid)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 如果上面的方式失败，尝试使用应用详情页面
            runCatching {
                // If the notification screen cannot open, the app details page is tried, and any
                // failure there is ignored.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.fromParts("package", "instagram.video.downloader.story.saver.ig", null))
                context.startActivity(intent)
            }
        }
    }

    fun parseColorOr(defaultColor: Int, hex: String?): Int {
        return runCatching {
            // Null or blank input returns the default. Otherwise spaces are stripped, so "#FF 00
            // 00" parses as "#FF0000", and an unparseable string also yields the default.
            if (!hex.isNullOrBlank()) {
                Color.parseColor(hex.replace(" ", ""))
            } else {
                defaultColor
            }
        }.getOrDefault(defaultColor)
    }
}
