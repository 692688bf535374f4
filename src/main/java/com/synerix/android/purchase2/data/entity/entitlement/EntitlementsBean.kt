/*
 * Models one entitlement both as a Room row and as a server record. Its helpers compare the expiry
 * with the current clock and return adjusted copies rather than changing the bean. Validity
 * combines the server's expired flag with the local time check. Throughout, a zero expiry means
 * lifetime: it never expires, sorts highest and is never extended. adjustExpiredTime converts
 * second-based server times to milliseconds, which every other check assumes.
 */
package com.synerix.android.purchase2.data.entity.entitlement

import androidx.room.ColumnInfo
import app.billing.BillingDataSource
import androidx.room.Entity
import kotlin.time.Duration

/**
 * One entitlement row, as the server sends it and as the entitlement table stores it. Times are
 * epoch milliseconds; an expiresDateMs of 0 means the entitlement never expires.
 */
@Entity(
    tableName = "entitlement",
    primaryKeys = ["entitlementId", "productIdentifier", "userId", "originalTransactionId", "transactionId"]
)
/**
 * The five-column key lets one entitlement id be stored once per product, user and transaction
 * pair. The two transaction columns also default to empty text in the table, so every key column
 * always has a value.
 */
data class EntitlementsBean(
    val entitlementId: String = "",
    val expiresDateMs: Long = 0L,
    val purchaseDateMs: Long = 0L,
    val productIdentifier: String = "",
    val isInTrialPeriod: Boolean = false,
    val environment: String? = null,
    val paymentState: Int = 0,
    val autoRenew: Boolean = false,
    @ColumnInfo(defaultValue = "")
    val originalTransactionId: String = "",
    @ColumnInfo(defaultValue = "")
    val transactionId: String = "",
    val userId: String = "",
    val expiredFromServe: Boolean = false,
) {

    /**
     * The web shop's form: one entitlement for a window paid on the web, for the account of
     * [userEmail]; [paid] and [recurring] give its payment state and renewal.
     */
    constructor(
        productName: String,
        expirationDate: Long,
        purchaseDate: Long,
        productId: String,
        paid: Boolean,
        recurring: Boolean,
        transactionId: String,
        originalTransactionId: String,
        userEmail: String,
    ) : this(
        entitlementId = productName,
        expiresDateMs = expirationDate,
        purchaseDateMs = purchaseDate,
        productIdentifier = productId,
        paymentState = if (paid) 1 else 0,
        autoRenew = recurring,
        originalTransactionId = originalTransactionId,
        transactionId = transactionId,
        userId = userEmail,
    )

    /** Past its expiry time (a lifetime entitlement never is), or flagged expired by the server. */
    val isExpired: Boolean
        get() = expiredFromServe || isPastExpiry(System.currentTimeMillis())

    /** Ad-free entitlements: "ad_free" ids and the "av_" / "non_av_" ids that AdFreeExpiryRewriter reads. */
    fun isAdFree(): Boolean = entitlementId.contains("ad_free") || AD_FREE_ID.matches(entitlementId)

    /** A lifetime entitlement sorts above every dated one; the others by their expiry time. */
    val sortWeightByExpireTime: Long
        get() = if (expiresDateMs == 0L) Long.MAX_VALUE else expiresDateMs

    /** Premium by the app's own test of entitlement ids (ids containing "premium" by default). */
    fun isPremium(): Boolean = BillingDataSource.config.isPremiumId(entitlementId)

    /**
     * Validity means not expired, so a lifetime bean stays valid unless the server flagged it.
     */
    fun isValid(): Boolean = !isExpired

    /**
     * Zero is checked first, so a lifetime bean is never past expiry. For example, expiresDateMs
     * 1000 with now at 2000 is past, while 0 is never past. An expiry equal to now does not yet
     * count as past.
     */
    private fun isPastExpiry(now: Long): Boolean = expiresDateMs != 0L && expiresDateMs < now

    /** Marks the row expired from the server side once its expiry time has passed. */
    fun ensureServeExpired(): EntitlementsBean =
        if (!expiredFromServe && isPastExpiry(System.currentTimeMillis())) copy(expiredFromServe = true) else this

    /**
     * Server times may come in seconds; they are turned into milliseconds here, so a bean always
     * carries milliseconds.
     */
    fun adjustExpiredTime(): EntitlementsBean = copy(
        expiresDateMs = toMillis(expiresDateMs),
        purchaseDateMs = toMillis(purchaseDateMs),
    )

    /** A bean whose time has run out gets [duration] from now; any other is returned as it is. */
    fun extendExpireTimeIfExpired(duration: Duration): EntitlementsBean =
        if (isPastExpiry(System.currentTimeMillis())) {
            // The new expiry counts from now, not from the old expiry: a bean that ran out
            // yesterday and is extended by one day lasts until this time tomorrow. A lifetime bean
            // never reaches this branch.
            copy(expiresDateMs = System.currentTimeMillis() + duration.inWholeMilliseconds)
        } else {
            this
        }

    /** Adds [duration] to the current expiry; a lifetime bean keeps no expiry. */
    fun extendDuration(duration: Duration): EntitlementsBean =
        if (expiresDateMs == 0L) this else copy(expiresDateMs = expiresDateMs + duration.inWholeMilliseconds)

    /**
     * toMillis multiplies only values from 1 up to just under 10^11. For example, 1_700_000_000
     * seconds becomes 1_700_000_000_000 ms, and that result is then left as it is. 0 stays 0, so
     * lifetime beans stay lifetime, and negative values are left unchanged.
     */
    private companion object {
        // matches() must cover the whole id, so "av_month" and "non_av_month" qualify but
        // "x_av_month" does not.
        val AD_FREE_ID = Regex("(?:non_)?av_.*")

        // 10^11 ms is March 1973: any smaller positive time is a count of seconds.
        fun toMillis(time: Long): Long = if (time in 1 until 100_000_000_000L) time * 1000L else time
    }
}
