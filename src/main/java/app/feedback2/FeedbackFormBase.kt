/*
 * Base for form feedback: subclasses give the endpoint and their field entries, and this class
 * fills FeedbackBase's shared app, user and device hooks. buildParams merges the parent's
 * parameters with the subclass entries, and FeedbackManager posts the merged map to formUrl.
 */
package app.feedback2

import android.os.Build
import app.core.CountryHelper
import app.identity.getCustomUserId
import app.meldetro.FeedbackBase
import app.language.LanguageOptions
import app.unique.UniqueIdHelper
import purchase.getVipTags
import purchase.hasAnyEntitlement

abstract class FeedbackFormBase : FeedbackBase() {

    abstract fun formUrl(): String

    abstract fun formEntries(): Map<String, String?>

    override fun buildParams(): LinkedHashMap<String, String?> {
        val map = super.buildParams()
        // The new LinkedHashMap keeps insertion order, with parent parameters first and then form
        // entries. A form entry replaces any parent value under the same key.
        return LinkedHashMap<String, String?>().apply {
            putAll(map)
            putAll(formEntries())
        }
    }

    // App
    override fun appCode(): String {
        return "ins3"
    }

    override fun userId(): String {
        return UniqueIdHelper.userId
    }

    // 是否是会员
    override fun isVip(): Boolean {
        return hasAnyEntitlement()
    }

    // 设备的唯一ID
    override fun advertId(): String {
        return UniqueIdHelper.advertId
    }

    // VIP标签
    override fun vipTags(): String {
        return getVipTags()
    }

    override fun deviceModel(): String {
        // Joins the three fields with '#', so manufacturer 'M', brand 'B' and model 'K1' give
        // 'M#B#K1'.
        return "${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}"
    }

    override fun androidId(): String {
        return UniqueIdHelper.androidID
    }

    override fun countryCode(): String {
        // 国家/IP
        return CountryHelper.getCountryCode()
    }

    override fun customUserId(): String {
        return getCustomUserId()
    }

    override fun appVersion(): String {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName()
    }

    override fun osVersion(): String {
        // 系统版本
        return Build.VERSION.SDK_INT.toString()
    }

    override fun language(): String {
        // 语言
        return LanguageOptions.findLanguage(false).locale.language
    }
}
