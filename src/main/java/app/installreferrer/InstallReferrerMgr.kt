/*
 * Gets the app's install referrer string, caches it in a preferences DataStore and splits it into
 * key/value pairs. getReferrerUrl holds a mutex, reads the cache, and queries the referrer service
 * through getReferrerDetails only when no non-empty value is stored. getReferrerDetails turns the
 * callback-based InstallReferrerClient into a suspend call. Errors are logged through the optional
 * reporter and become null.
 */
package app.installreferrer

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import re.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

private val Context.installReferrerDataStore by preferencesDataStore(name = "install_referrer_v2")

/**
 * Yields null when the key is absent or the data flow ends without emitting.
 */
suspend fun DataStore<Preferences>.getString(key: String): String? {
    return data.firstOrNull()?.get(stringPreferencesKey(key))
}

class InstallReferrerMgr(private val appContext: Context, private val reporter: Logger?) {
    private val dataStore: DataStore<Preferences> = appContext.installReferrerDataStore
    /**
     * Serializes getReferrerUrl so overlapping callers cannot both query the service and write the
     * cache.
     */
    private val mutex = Mutex()

    /**
     * Failures while ending the connection are only logged, so cleanup never replaces the result
     * or error already produced.
     */
    private fun closeClient(client: InstallReferrerClient) {
        runCatching {
            client.endConnection()
        }.onFailure {
            reporter?.logError(it) { "end connection error" }
        }
    }

    private suspend fun getReferrerDetails(): ReferrerDetails? {
        return runCatching {
            // Suspends until the setup callback resumes the continuation or the coroutine is
            // cancelled.
            suspendCancellableCoroutine { continuation ->
                val client = InstallReferrerClient.newBuilder(appContext).build()

                client.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        reporter?.logInfo {
                            "onInstallReferrerSetupFinished, responseCode=$responseCode"
                        }
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            try {
                                val referrerDetails = client.installReferrer
                                reporter?.logInfo {
                                    "onInstallReferrerSetupFinished OK, installReferrer = ${referrerDetails.installReferrer}"
                                }
                                continuation.resume(referrerDetails)
                            } catch (e: Throwable) {
                                continuation.resumeWithException(e)
                            } finally {
                                // Runs after the continuation is resumed with a value or an error,
                                // so the client is closed on both paths.
                                closeClient(client)
                            }
                        } else {
                            val error = IllegalStateException(
                                "onInstallReferrerSetupFinished with error responseCode: $responseCode"
                            )
                            // This exception reaches the outer runCatching, so a non-OK response
                            // code ends as a null result.
                            continuation.resumeWithException(error)
                            closeClient(client)
                        }
                    }

                    // The continuation is not resumed here, so the call keeps waiting for the
                    // setup callback or cancellation.
                    override fun onInstallReferrerServiceDisconnected() {
                        reporter?.logInfo { "onInstallReferrerServiceDisconnected" }
                    }
                })

                // Closes the client if the waiting coroutine is cancelled before a callback
                // arrives.
                continuation.invokeOnCancellation { closeClient(client) }
            }
        }.getOrElse {
            reporter?.logError(it) { "" }
            null
        }
    }

    /**
     * For example, "utm_source=google&utm_medium=cpc" gives [(utm_source, google), (utm_medium,
     * cpc)], while "a=b=c" (three parts) and "flag" (one part) are dropped.
     */
    suspend fun getReferrerKeyValues(): List<Pair<String, String>>? {
        return getReferrerUrl()
            ?.split("&")
            ?.map { it.split("=") }
            ?.mapNotNull {
                if (it.size == 2) {
                    it.first() to it.last()
                } else null
            }
            ?.toList()
    }

    suspend fun getReferrerUrl(): String? {
        mutex.withLock {
            return runCatching {
                val referrerKey = "referrer_url"
                // 先看缓存里有没
                val existing = dataStore.getString(referrerKey)

                // A non-empty cached value is returned without contacting the referrer service.
                if (!existing.isNullOrEmpty()) {
                    existing
                } else {
                    val remote = getReferrerDetails()?.installReferrer
                    // Only non-empty values are stored, so a null or empty result leads to a new
                    // query on the next call.
                    if (!remote.isNullOrEmpty()) {
                        dataStore.edit { prefs -> prefs[stringPreferencesKey(referrerKey)] = remote }
                        remote
                    } else {
                        remote
                    }
                }
            }.getOrElse {
                reporter?.logError(it) { "" }
                null
            }
        }
    }
}
