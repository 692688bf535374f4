/*
 * Turns each (link, eventName, bundle) call into analytics. Certain event names first get extra
 * keys written into the caller's own bundle: a login flag, the link and its detected type, or
 * elapsed parse seconds taken from DownloadRecords.parseStartTimes. Every event then goes to
 * EventAgent and the debug log. Finally, LoadingState2.cacheScope and UserCohort.isNewUser pick at
 * most one reporting branch. That branch finds the first LoadingState2.reportBeans entry keyed by
 * this event and, for report-enabled success or fail events, posts a form response through
 * NetworkClient without waiting for it.
 */
package app.parse

import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import app.ui.actions.UiRepository
import app.download.EventAgent
import app.download.SessionCookieChecker
import app.unique.UniqueIdHelper as DeviceInfo
import app.instagram.pattern.InstagramLinkParser as LinkTypeDetector
import logging.AppLogger
import app.network.NetworkClient
import okhttp3.FormBody
import app.insta.cache.PostCache
import app.core.CountryHelper as CountryProvider
import app.core.StartupStats as UserCohort
import app.parse.ParseConstants as LoadingState2
import purchase.hasAnyEntitlement
import java.util.Locale
import kotlin.jvm.functions.Function3
import androidx.core.os.bundleOf

/**
 * Receives (link, eventName, bundle). It enriches some bundles, sends every event to EventAgent,
 * and may also post a form response chosen by LoadingState2.cacheScope and whether the user is
 * new.
 */
class EventLogger : Function3<String?, String, Bundle?, Unit>  {

    /**
     * A null bundle skips every putString below, but the event is still logged and reported; the
     * form then receives the text null for the bundle field.
     */
    override fun invoke(link: String?, eventName: String, bundle: Bundle?) {

        // The cookie check result is stored as the text true or false; with a null bundle nothing
        // is recorded for this event.
        if (eventName == "ins_detect_trigger" && bundle != null) {
            bundle.putString("is_ins_login", SessionCookieChecker.hasSessionCookie().toString())
        }

        if (eventName == "parse_no_login_native2_failed" || eventName == "parse_no_login_native3_failed") {

            bundle?.putString("site", link)
            // When link is null, the site key gets a null value and the detector is given an empty
            // string instead.
            bundle?.putString("species", LinkTypeDetector.detectLinkType(link ?: ""))

        }

        if (eventName == "ins_detect_success" || eventName == "ins_detect_fail") {

            // Both detect outcomes reach this call and the competitive_app_and_download event
            // below; only the type value, success or fail, tells them apart.
            UiRepository.logOnceEvent("PARSE_RESULT", "first_parse_result", bundle)

            val parseResult = if (eventName == "ins_detect_success") "success" else "fail"

            EventAgent.logEvent("competitive_app_and_download", bundleOf("type" to parseResult))


            // With no start time recorded for link, 0 is subtracted, so time becomes the whole
            // elapsedRealtime since boot. Example: start at 10000 ms and now at 12500 ms gives
            // 2500 ms.
            val time = SystemClock.elapsedRealtime() - (DownloadRecords.parseStartTimes[link] ?: 0L)

            // Integer division truncates, so 2500 ms is stored as 2s and anything under a second
            // as 0s.
            bundle?.putString("index", "${time / 1000}s")
        }


        EventAgent.logEvent(eventName, bundle)

        val isNewUser = UserCohort.isNewUser()
        //调用logger打印
        AppLogger.debug(ParseEventLogger(isNewUser, eventName))

        // NEW reports only new users, OLD only returning users and ALL everyone; any other scope,
        // or a cohort mismatch, ends the call after logging.
        if (LoadingState2.cacheScope == LoadingState2.CacheScope.NEW && isNewUser) {
            val pagesToReport = LoadingState2.reportBeans

            // The first bean whose start, success or fail key equals the event wins; a null
            // reportBeans list means no match and nothing more happens.
            val logAction = pagesToReport?.firstOrNull { eventName == it.startKey || eventName == it.successKey || eventName == it.failKey }
            if (logAction != null) {
                // Start events never post. The extra startKey test matters when a bean uses one
                // name as both start and success key: this branch skips it, while the OLD and ALL
                // branches still post.
                if (logAction.isReport && eventName != logAction.startKey && (eventName == logAction.successKey || eventName == logAction.failKey)) {
                    // The fields hold a fixed version string, model, language, Android ID, SDK
                    // level, country, the login, entitlement and valid-post flags, the link or
                    // null, the event name and the bundle text.
                    val payload = FormBody.Builder()
                        .add("entry.1650235140", "3.23.0")
                        .add("entry.1418337785", Build.MODEL)
                        .add("entry.1294298914", Locale.getDefault().language)
                        .add("entry.543330175", DeviceInfo.androidID)
                        .add("entry.2003822300", Build.VERSION.SDK_INT.toString())
                        .add("entry.897958517", CountryProvider.getCountryCode())
                        .add("entry.1896069920", if (SessionCookieChecker.hasSessionCookie()) "Year" else "No")
                        .add("entry.868954606", if (hasAnyEntitlement()) "Year" else "No")
                        .add("entry.1160736411", if (link != null && PostCache.isValidPostUrl(link)) "Year" else "No")
                        .add("entry.1526432637", link ?: "null") // site
                        .add("entry.647453144", eventName) // case
                        .add("entry.446684469", bundle.toString())
                        .build()

                    val url =
                        "https://docs.google.com/forms/u/0/d/e/FORM_ID_NEW_USERS/formResponse"
                    // Posted asynchronously through enqueue, so invoke returns without waiting and
                    // the response is left to the callback.
                    NetworkClient.api().postAsync(url, payload).enqueue(SilentVoidCallbackB())
                }

                // Runs for any matching bean, including start events and beans with isReport
                // false.
                AppLogger.debug(NewUserEventMessage(eventName, 0))

                // Re-logs under a suffixed name, so ins_detect_success becomes
                // ins_detect_success_new, with the same bundle.
                EventAgent.logEvent("${eventName}_new", bundle)
            }
        } else if (LoadingState2.cacheScope == LoadingState2.CacheScope.OLD && !isNewUser) {
            val pagesToReport = LoadingState2.reportBeans

            val logAction = pagesToReport?.firstOrNull { eventName == it.startKey || eventName == it.successKey || eventName == it.failKey }
            if (logAction != null) {
                // Unlike the NEW branch, no _new event and no second debug line follow.
                if (logAction.isReport && (eventName == logAction.successKey || eventName == logAction.failKey)) {
                    // Matches the NEW payload except for the field key carrying the Android ID.
                    val payload = FormBody.Builder()
                        .add("entry.1650235140", "3.23.0")
                        .add("entry.1418337785", Build.MODEL)
                        .add("entry.1294298914", Locale.getDefault().language)
                        .add("entry.816495640", DeviceInfo.androidID)
                        .add("entry.2003822300", Build.VERSION.SDK_INT.toString())
                        .add("entry.897958517", CountryProvider.getCountryCode())
                        .add("entry.1896069920", if (SessionCookieChecker.hasSessionCookie()) "Year" else "No")
                        .add("entry.868954606", if (hasAnyEntitlement()) "Year" else "No")
                        .add("entry.1160736411", if (link != null && PostCache.isValidPostUrl(link)) "Year" else "No")
                        .add("entry.1526432637", link ?: "null") // site
                        .add("entry.647453144", eventName) // case
                        .add("entry.446684469", bundle.toString())
                        .build()

                    val url =
                        "https://docs.google.com/forms/u/0/d/e/FORM_ID_OLD_USERS/formResponse"
                    NetworkClient.api().postAsync(url, payload).enqueue(SilentVoidCallbackC())
                }

            }
        } else if (LoadingState2.cacheScope == LoadingState2.CacheScope.ALL) {
            // This branch ignores isNewUser, so it runs for every user.
            val pagesToReport = LoadingState2.reportBeans

            val logAction = pagesToReport?.firstOrNull { eventName == it.startKey || eventName == it.successKey || eventName == it.failKey }
            if (logAction != null) {
                if (logAction.isReport && (eventName == logAction.successKey || eventName == logAction.failKey)) {
                    // The Android ID uses a third field key here and comes after the SDK level.
                    val payload = FormBody.Builder()
                        .add("entry.1650235140", "3.23.0")
                        .add("entry.1418337785", Build.MODEL)
                        .add("entry.1294298914", Locale.getDefault().language)
                        .add("entry.2003822300", Build.VERSION.SDK_INT.toString())
                        .add("entry.1318871818", DeviceInfo.androidID)
                        .add("entry.897958517", CountryProvider.getCountryCode())
                        .add("entry.1896069920", if (SessionCookieChecker.hasSessionCookie()) "Year" else "No")
                        .add("entry.868954606", if (hasAnyEntitlement()) "Year" else "No")
                        .add("entry.1160736411", if (link != null && PostCache.isValidPostUrl(link)) "Year" else "No")
                        .add("entry.1526432637", link ?: "null") // site
                        .add("entry.647453144", eventName) // case
                        .add("entry.446684469", bundle.toString())
                        .build()

                    val url =
                        "https://docs.google.com/forms/u/0/d/e/FORM_ID_ALL_USERS/formResponse"
                    NetworkClient.api().postAsync(url, payload).enqueue(SilentVoidCallbackA())
                }
            }
        }

    }
}
