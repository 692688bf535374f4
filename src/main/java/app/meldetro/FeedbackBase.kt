/*
 * Subclasses supply each detail through an abstract getter, and buildParams gathers them into an
 * ordered map for a form submission. The map keeps insertion order, so parameters always go out in
 * the listed sequence. The base getters return non-null text, so nulls can only come from entries
 * a subclass adds. Subclasses may override buildParams to add their own entries.
 */
package app.meldetro

/**
 * A feedback report to a web form: the app, user and device details that every report carries,
 * which each form then completes with its own entries.
 */
abstract class FeedbackBase {

    abstract fun appCode(): String

    abstract fun userId(): String

    /**
     * Sent as the text true or false under is_vip.
     */
    abstract fun isVip(): Boolean

    abstract fun advertId(): String

    abstract fun vipTags(): String

    abstract fun deviceModel(): String

    abstract fun androidId(): String

    abstract fun countryCode(): String

    abstract fun customUserId(): String

    abstract fun appVersion(): String

    abstract fun osVersion(): String

    abstract fun language(): String

    /** The details above, in this order, under the names the report sends them. */
    open fun buildParams(): LinkedHashMap<String, String?> = linkedMapOf(
        "app_code" to appCode(),
        "app_version" to appVersion(),
        "os_version" to osVersion(),
        "device_model" to deviceModel(),
        "language" to language(),
        "country_code" to countryCode(),
        "user_id" to userId(),
        "android_id" to androidId(),
        "ad_id" to advertId(),
        "custom_user_id" to customUserId(),
        "is_vip" to isVip().toString(),
        "vip_tags" to vipTags(),
    )
}
