/*
 * Collects app and device details in a mutable holder, then maps the details that are set to fixed
 * form field names.
 */
package app.ads.info

/** The app and device details a feedback report carries. */
class FeedbackBuilder {
    var packageName: String? = null
    var appVersion: String? = null
    var androidSDKVersion: String? = null
    var deviceModel: String? = null
    var language: String? = null
    var countryCode: String? = null
    var userId: String? = null
    var androidId: String? = null
    var adID: String? = null
    var customUserId: String? = null
}

/** The feedback form's fields for the details of a [FeedbackBuilder]; details not set are left out. */
class FeedbackFormMapper(private val builder: FeedbackBuilder) {
    /**
     * listOfNotNull drops unset details and toMap keeps list order, while empty strings are kept.
     * Example: with only packageName and language set, the map holds package_name and language, in
     * that order.
     */
    fun toFieldMap(): Map<String, String> = listOfNotNull(
        builder.packageName?.let { "package_name" to it },
        builder.appVersion?.let { "app_version" to it },
        builder.androidSDKVersion?.let { "android_sdk" to it },
        builder.deviceModel?.let { "device_model" to it },
        builder.language?.let { "language" to it },
        builder.countryCode?.let { "country_code" to it },
        builder.userId?.let { "user_id" to it },
        builder.androidId?.let { "android_id" to it },
        builder.adID?.let { "ad_id" to it },
        builder.customUserId?.let { "custom_user_id" to it },
    ).toMap()
}
