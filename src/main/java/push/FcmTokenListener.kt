/*
 * Handles completion of the Firebase messaging token task. On failure it logs a warning carrying
 * the task exception to the logging trees and stops. On success it stores the token in
 * PushConstants.fcmToken and adds ConfigInitTask(3) to the logger. Only when AIHelper is
 * initialized does it go on to log a TokenAction and register the token with GarriMexSupport under
 * the Firebase push platform.
 */
package push

import app.config3.ConfigInitTask
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import selnevia.instagram.video.downloader.photo.aihelper.AIHelper
import logging.AppLogger
import net.garrimex.config.enums.PushPlatform
import net.garrimex.init.GarriMexSupport
import aigc.picker.ui.TokenAction

class FcmTokenListener : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            val logger = AppLogger.logger
            logger.info("FCMManager")
            val exception = task.exception
            // Warning level; the message is built once, by the first tree that accepts it
            if (logger.isLoggable(5)) {
                var message: String? = null
                for (tree in AppLogger.trees) {
                    if (message == null && tree.isLoggable(5)) {
                        message = "FirebaseMessaging GetInstance Failed: " + task.exception
                    }
                    // Trees before the first one that accepts level 5 still get this call, with a
                    // null message but the exception.
                    tree.log(5, exception, message)
                }
            }
            return
        }
        // A null result is stored as an empty string, so fcmToken itself is never null.
        PushConstants.fcmToken = task.result ?: ""
        AppLogger.logger.info("FCMManager")
        AppLogger.logger.add(ConfigInitTask(3))
        val token = PushConstants.fcmToken
        // The early return leaves the token already saved in PushConstants; only the AIHelper and
        // GarriMexSupport steps are skipped.
        if (!AIHelper.isInitialized) {
            return
        }
        AIHelper.logger.log(TokenAction(token, 2))
        GarriMexSupport.setPushTokenAndPlatform(token, PushPlatform.FIREBASE)
    }
}
