/*
 * Token record mapped by Gson; expiredAtMillis has no SerializedName and defaults to 0, and
 * toStringWithDate appends that epoch-millisecond expiry as a local date-time.
 */
package com.synerix.android.cloudbox.data.model.token

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime

@Keep
data class CloudBoxTokenEntity(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresInSeconds: Long,
    val expiredAtMillis: Long = 0,
) {
    @OptIn(FormatStringsInDatetimeFormats::class)
    fun toStringWithDate(): String {
        // Converts epoch millis into the device's current time zone, so with the default 0 it
        // prints the epoch instant shifted into that zone.
        val localDateTime = Instant.ofEpochMilli(expiredAtMillis).toKotlinInstant()
            .toLocalDateTime(TimeZone.currentSystemDefault())
        // Date and time are joined by a hyphen, not a space.
        val dateFormat = LocalDateTime.Format { byUnicodePattern("yyyy-MM-dd-HH:mm:ss") }
        return "$this, expiredAtDate: ${
            dateFormat.format(localDateTime)
        }"
    }
}
