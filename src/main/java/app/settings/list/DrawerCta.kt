/*
 * Describes each settings row once, as an enum constant: the constructor holds its fixed look, and
 * the var fields hold the state the settings screen writes before it shows the list. Each enum
 * constant is one shared object, so a value written to checkStatus, titleStr, desc, isAd,
 * isShowDot or rightText stays on that constant for every list in the process until it is written
 * again. The screen therefore has to set each of these fields on every refresh.
 */
package app.settings.list

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import instagram.video.downloader.story.saver.ig.R

/**
 * The rows of the settings list. The fixed parts (icon, title, arrow, VIP mark) are given here;
 * the settings screen fills in the changing ones (switch state, red dot, size text, description)
 * before it shows the list. LINE is a divider and APP_VERSION the version row.
 */
@Keep
enum class DrawerCta(
    @DrawableRes val drawableResId: Int,
    @StringRes val titleResId: Int,
    var checkStatus: CheckStatus = CheckStatus.NO_USE,
    val isVipRight: Boolean = false,
    @DrawableRes val endImageRedId: Int = R.drawable.common_ic_arrow_right,
) {
    /**
     * Rows that keep every default: checkStatus NO_USE, no VIP mark and the right arrow as end
     * image. Several of them share the ic_setting_set icon.
     */
    SD_CARD(R.drawable.ic_setting_set, R.string.sdcard_path),
    HELP(R.drawable.ic_setting_how_download, R.string.how_to_use),
    HISTORY(R.drawable.ic_history_downloads, R.string.download_history),
    RESOLUTION(R.drawable.ic_vip_fhd, R.string.resolution),
    DOWNLOAD_PATH(R.drawable.ic_edit_custom_file_path, R.string.change_download_path_type),
    DOWNLOAD_MODE(R.drawable.ic_setting_set, R.string.setting_download_mode),
    /**
     * Switch rows start UNCHECKED and pass -1 in place of the arrow, which also makes
     * endDrawableTint false for them.
     */
    SELECT_MEDIA(R.drawable.ic_multi_select, R.string.setting_select_media, CheckStatus.UNCHECKED, endImageRedId = -1),
    AUTO_DOWNLOAD_VIDEO(R.drawable.ic_download_arrow, R.string.auto_download_video_new, CheckStatus.UNCHECKED, endImageRedId = -1),
    QUICK_DOWNLOAD_PANEL(R.drawable.ic_popup_floating, R.string.setting_quick_download_panel, CheckStatus.UNCHECKED, endImageRedId = -1),
    DOWNLOAD_FLOATING(R.drawable.floating_ic_btn, R.string.text_member_feature_floating, CheckStatus.UNCHECKED, endImageRedId = -1),
    /**
     * The only switch row that also carries the VIP mark.
     */
    BACKGROUND_AUTO_DOWNLOAD(
        R.drawable.ic_vip_background_download, R.string.background_auto_download_dialog_title,
        CheckStatus.UNCHECKED, isVipRight = true, endImageRedId = -1
    ),
    SUBSCRIPTION(R.drawable.ic_vip_12, R.string.setting_subscription),
    /**
     * Keeps the arrow and adds the VIP mark, with no switch.
     */
    CUSTOMER_SERVICE(R.drawable.ic_member_service_icon, R.string.notification_custom_service_title, isVipRight = true),
    LANGUAGE(R.drawable.ic_setting_browser, R.string.choose_language),
    THEME(R.drawable.ic_theme_preview_arrow_end, R.string.theme_title),
    ACTIVITY(R.drawable.ic_popup_activity, R.string.setting_activity),
    RECOMMEND_FRIENDS(R.drawable.ic_setting_recommend_friend, R.string.setting_recommend_friends),
    CLEAR_CACHE(R.drawable.ic_setting_clear_cache, R.string.setting_clear_cache),
    NEWER_VERSION(R.drawable.ic_setting_set, R.string.setting_newer_version),
    TERMS_PRIVACY(R.drawable.ic_setting_set, R.string.privacy_policy),
    DEVELOPER(R.drawable.ic_setting_set, R.string.setting_developer),
    /**
     * Resource id 0 is not a valid Android resource, so these two rows take no icon or title
     * resource. The other defaults still apply, so endImageRedId is still the arrow.
     */
    LINE(0, 0),
    APP_VERSION(0, 0);

    /** Tints the icon with the theme's text colour. */
    val drawableTint: Boolean get() = true

    /** Tints the end image (the arrow) like the icon. */
    val endDrawableTint: Boolean get() = endImageRedId != -1

    /** A title set at run time; when empty the row shows titleResId. */
    var titleStr: String? = null

    /** A description string resource, -1 for none (then [desc] shows, when not empty). */
    val descRedId: Int get() = -1

    var desc: String = ""

    /** The row's feature is unlocked by watching an ad. */
    var isAd: Boolean = false

    /**
     * The red dot starts false, so a row shows no dot until the screen sets it.
     */
    var isShowDot: Boolean = false

    /** The text before "MB" on the right (the cache size); hidden when empty or "0.0". */
    var rightText: String = ""

    /** Whether touching the switch itself flips it; otherwise only the row click does. */
    val switchTouchAble: Boolean get() = false
}

/** The settings adapter's name for its rows. */
typealias ListEntry = DrawerCta
