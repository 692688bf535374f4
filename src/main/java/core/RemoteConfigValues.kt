package core

import app.core.RemoteConfig

/** Remote values the start reads directly. */
object RemoteConfigValues {
    /** Whether FCM delivery data goes to BigQuery (remote "enable_fcm_for_big_query"). */
    val exportToBigQuery: Boolean
        get() = RemoteConfig.remoteFlag.value as Boolean

    /** The web parser's settings (JSON). */
    val parserConfig: String
        get() = RemoteConfig.parserConfig.value as String
}
