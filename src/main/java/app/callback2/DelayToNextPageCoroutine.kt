/*
 * Waits the given delay, records the startup node, then sends the startup intent's extras and
 * splash flags to either the purchase screen or MainActivity, chosen by the purchase status code.
 * Both paths finish this activity.
 */
package app.callback2

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.notification.isDeepLinkIntent
import app.analytics.Analytics
import app.download.LaunchScene
import app.download.UserPathTracker
import app.windowcontrol.WindowControlManager
import com.android.now.windowcontrol.model.WindowShowKey
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.purchase.ui.PurchaseActivity
import selnevia.instagram.video.downloader.photo.ui.startup.StartupActivity
import kotlinx.coroutines.delay

suspend fun StartupActivity.delayToNextPage(delay: Long, showAd: Boolean) {
    delay(delay)
    UserPathTracker.recordNode(LaunchScene.Startup)

    // Works on a copy, so later puts leave the intent's own extras unchanged. An intent with no
    // extras starts from an empty bundle.
    val bundle = Bundle(intent.extras ?: Bundle())
    if (intent.isDeepLinkIntent()) {
        bundle.putInt("fcm_key", 539035696)
    }
    if (showAd  ) {
        bundle.putBoolean("key_delay_show_ad", true)
    }
    bundle.putString("key_splash_scene", splashScene)

    val status = PurchaseActivity.PurchaseLauncher.resolveStatusCode()
    Analytics.logEvent("splash_vip_check", bundleOf("data" to status.toString()))
    // Status 1 marks subscriptionLaunch as shown and opens the purchase screen. Every other code
    // marks it as blocked and opens MainActivity.
    if (status == 1) {
        WindowControlManager.onShow(WindowShowKey.subscriptionLaunch)
        putLaunchExtras(bundle, true)
        PurchaseActivity.PurchaseLauncher.launch(this, "splash", bundle, intent?.data)
        finish()
    } else {
        WindowControlManager.onBlock(WindowShowKey.subscriptionLaunch)

        val intent = Intent(this, MainActivity::class.java)
        putLaunchExtras(bundle, false)
        intent.putExtras(bundle)
        // The local intent shadows the name, so this.intent means the startup intent; its data Uri
        // is passed on.
        val data = this.intent?.data
        if (data != null) {
            intent.data = data
        }
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }
}
