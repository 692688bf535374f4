/*
 * Reads the device country and the app's version details. Every call falls back to a fixed string
 * instead of throwing when data is missing.
 */
package app.device3

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.os.LocaleListCompat as LocaleListWrapper
import selnevia.instagram.video.downloader.photo.app.App
import java.util.Locale

object DeviceInfo {
  fun getCountryCode(application: App?) = application?.run {
    var country: String?
    val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    country = tm.simCountryIso

    // An empty SIM country, as with no SIM, falls back to the first locale of the system
    // configuration. If that list is empty or reading it throws, the default locale is used.
    if (TextUtils.isEmpty(country)) {
      val getLocaleCompat = {
        try {
          val locales = LocaleListWrapper.wrap(Resources.getSystem().configuration.locales)
          locales.get(0) ?: Locale.getDefault()
        } catch (t : Throwable) { Locale.getDefault() }
      }
      country = getLocaleCompat().country
    }

    if (TextUtils.isEmpty(country)) {
      country = Locale.getDefault().country
    }

    // This is the last fallback. The result is upper-cased with Locale.ROOT, so "us" becomes "US"
    // whatever the device language.
    if (TextUtils.isEmpty(country)) {
      country = "UnKnown"
    }

    country?.uppercase(Locale.ROOT) ?: "UnKnown"
  } ?: "UnKnown"

  /**
   * A null App or package info gives the text "null", because toString runs on a nullable value. A
   * package lookup that throws NameNotFoundException gives "".
   */
  fun getVersionCode(application: App?): String = try {
    application?.packageManager?.getPackageInfo(
      application.packageName, 0
    )?.versionCode.toString()
  } catch (e : PackageManager.NameNotFoundException) {
    e.printStackTrace()
    ""
  }

  /**
   * A null App or a null versionName gives "null". A failed lookup gives "".
   */
  fun getVersionName(application: App?) = try {
    application?.packageManager?.getPackageInfo(
      application.packageName, 0
    )?.versionName ?: "null"
  } catch (e : PackageManager.NameNotFoundException) {
    e.printStackTrace()
    ""
  }

  /** getCountryCode for any context of the app ("UnKnown" when it is not the App). */
  fun getCountry(context: Context?): String = getCountryCode(context?.applicationContext as? App)

  /** The app's version name, "" when it can't be read. */
  fun getVersionName(context: Context?): String = try {
    // This overload catches any Exception, and a null context also yields "".
    context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName } ?: ""
  } catch (e: Exception) {
    ""
  }
}
