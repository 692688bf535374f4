package ads.consent

import android.app.Activity
import android.content.SharedPreferences
import app.ads.events.AdsEventListener
import app.ads.events.InitStatusLambda
import app.ads.events.UpdatedStatusLambda
import ads.listener.ConsentFormLoader
import com.android.now.appcontext.AppContextHolder
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import logging.AppLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class AdmobUmpManager {

    /**
     * Supporting to change the request parameters of consent information.
     */
    var paramsProvider: () -> ConsentRequestParameters = ConsentFormLoader()
    private var formShown = false
    /**
     * Created locked, so isAllowInitAd waits here until releaseMutex runs.
     */
    private val mutex = Mutex(true)
    /**
     * Makes releaseMutex one-shot, so later calls never unlock a lock that another caller holds
     * through withLock.
     */
    private val formShowing = AtomicBoolean(false)
    private var consentRequired = false

    @Suppress("UNCHECKED_CAST")
    private val umpLocalSP by lazy(LazyProvider(0) as () -> SharedPreferences)

    var eventListener: AdsEventListener? = null

    /**
     * Was check and ask a user for a consent.
     */
    suspend fun checkConsent(activity: Activity, timeoutMs: Long) {
        // Once a form has been loaded, later calls return without touching the mutex.
        if (formShown) return
        if (!consentRequired) {
            // Timeouts and request failures are swallowed; consentRequired then stays false, so
            // the next call requests again.
            runCatching {
                withTimeout(timeoutMs) {
                    consentRequired = (requestConsentInfo(activity) != ConsentInformation.ConsentStatus.UNKNOWN)
                }
            }
        }

        // The AdMob UMP does not need to show form.
        if (getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED) {
            releaseMutex()
            return
        }

        if (!UserMessagingPlatform.getConsentInformation(activity).isConsentFormAvailable) {
            releaseMutex()
            return
        }
        // If loading fails, the error is swallowed and the mutex is released.
        runCatching {
            val loadedConsentForm = suspendCancellableCoroutine<ConsentForm> { continuation ->
                // Loads a consent form.
                UserMessagingPlatform.loadConsentForm(
                    AppContextHolder.getAppContext(),
                    { consentForm -> continuation.resume(consentForm) },
                    { error ->
                        continuation.resumeWithException(
                            Exception("Load form error(${error.errorCode}): ${error.message}")
                        )
                    }
                )
            }

            // Set before showing, so concurrent or repeated calls skip loading another form.
            formShown = true
            // The mutex is released only after the form is dismissed.
            loadedConsentForm.show(activity) { releaseMutex() }
        }.onFailure { releaseMutex() }
    }

    private suspend fun requestConsentInfo(activity: Activity): Int =
        suspendCancellableCoroutine { continuation ->
            val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
            val params = paramsProvider.invoke()
            consentInformation.requestConsentInfoUpdate(
                /* activity = */ activity,
                /* consentRequestParameters = */ params,
                /* successListener = */ {
                    val consentStatus = getConsentStatus()
                    // Resets the cached value to 0, so getConsentStatus(true) falls through to the
                    // live status.
                    if (consentStatus != ConsentInformation.ConsentStatus.REQUIRED && consentStatus != ConsentInformation.ConsentStatus.OBTAINED) {
                        umpLocalSP.edit().putInt("consent_status", 0).apply()
                    }
                    continuation.resume(consentStatus)
                },
                /* failureListener = */ { error ->
                    continuation.resumeWithException(
                        Exception("[UserMessagingPlatform] onConsentInfoUpdateFailure(${error.errorCode}): ${error.message}")
                    )
                }
            )
        }

    /**
     * Determine the current consent information for the user, whether the status is required, not required, or already obtained.
     * @param useLocal Whether a status cached on disk is returned when one is stored.
     * @return the consent status.
     */
    fun getConsentStatus(useLocal: Boolean = false): Int {
        if (useLocal) {
            // 0 means nothing is cached.
            val consentStatus = umpLocalSP.getInt("consent_status", 0)
            if (consentStatus > 0) return consentStatus
        }
        return UserMessagingPlatform.getConsentInformation(AppContextHolder.getAppContext()).consentStatus
    }

    /**
     * Was required user for show consent activity.
     * @return if not required consent at the time of verification or already approved or updated the user status, will return true else will return false.
     */
    suspend fun isAllowInitAd(): Boolean {
        // The cached status allows an early return without waiting on the mutex.
        val initStatus = getConsentStatus(true)
        // Status is logged only while a listener is attached.
        if (eventListener != null) AppLogger.log(InitStatusLambda(initStatus))
        if (initStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED || initStatus == ConsentInformation.ConsentStatus.OBTAINED) {
            return true
        }
        mutex.withLock {
            val updatedStatus = getConsentStatus()
            if (eventListener != null) AppLogger.log(UpdatedStatusLambda(updatedStatus))
            if (updatedStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED || updatedStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                // Only final statuses are cached.
                umpLocalSP.edit().putInt("consent_status", updatedStatus).apply()
            }
            // Any status other than REQUIRED, including UNKNOWN, allows init.
            return updatedStatus != ConsentInformation.ConsentStatus.REQUIRED
        }
    }

    /**
     * Unlocks the mutex once, so callers waiting in [isAllowInitAd] can continue.
     */
    fun releaseMutex() {
        if (mutex.isLocked && !formShowing.getAndSet(true)) {
            mutex.unlock()
        }
    }

    /** Builds the parameters of each consent request. */
    var formLoader: () -> ConsentRequestParameters
        get() = paramsProvider
        set(value) {
            paramsProvider = value
        }

    /** Follows the consent flow; while set, the statuses read are logged. */
    var resultHandler: AdsEventListener?
        get() = eventListener
        set(value) {
            eventListener = value
        }

    /** True when ads may be requested: consent is not needed, or was given. */
    suspend fun requestUmpConsent(): Boolean = isAllowInitAd()
}
