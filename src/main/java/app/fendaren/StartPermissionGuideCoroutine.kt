package app.fendaren

import android.content.Intent
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.floating.PermissionGuideActivity
import kotlinx.coroutines.delay

/**
 * Waits one second, then opens [PermissionGuideActivity] from the application context,
 * if one is available.
 */
internal suspend fun startPermissionGuideCoroutine() {
  // If the coroutine is cancelled during this wait, the guide never opens.
  delay(1000L)
  // With no context available, nothing happens.
  AppContextHolder.getContext()?.let { ctx ->
    // Started from the application context, so in a task of its own.
    ctx.startActivity(Intent(ctx, PermissionGuideActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }
}
