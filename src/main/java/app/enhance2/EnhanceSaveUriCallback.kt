/*
 * Receives the URI returned by an activity result and keeps read access to it across restarts. It
 * then reopens the URI in the photo or video enhance screen, chosen by its MIME type, and closes
 * the save screen; a null result means the user cancelled and is ignored.
 */
package app.enhance2

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity

class EnhanceSaveUriCallback(
    private val activity: EnhanceSaveActivity
) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        // 用户取消选择文件时 result 为 null，直接忽略即可
        if (result == null) return

        // Any failure, such as a URI that cannot grant a persistable permission, is only printed,
        // and the save screen then stays open.
        runCatching {
            // 向系统永久持有读取权限
            activity.contentResolver.takePersistableUriPermission(
                result,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            val type = activity.contentResolver.getType(result)
            // When the resolver reports no MIME type, nothing is launched and the screen stays
            // open.
            if (type != null) {
                // For a type that is neither image nor video, nothing starts, yet the screen is
                // still finished afterwards.
                when {
                    type.startsWith("image/") -> {
                        val uriString = result.toString()
                        if (uriString.isNotEmpty()) {
                            val intent = Intent(
                                activity,
                                PhotoEnhanceActivity::class.java
                            ).apply {
                                // 传递 URI 原始字符串
                                putExtra("image_path_key", uriString)
                                // Both branches tag the launch with the same source value; only
                                // the image branch also sends a trigger type.
                                putExtra("from_key", "SaveAgain")
                                putExtra("trigger_type_key", "system")
                            }
                            activity.startActivity(intent)
                        }
                    }

                    type.startsWith("video/") -> {
                        val uriString = result.toString()
                        val intent = Intent(
                            activity,
                            VideoEnhanceActivity::class.java
                        ).apply {
                            putExtra("video_uri_key", uriString)
                            putExtra("from_key", "SaveAgain")
                        }
                        activity.startActivity(intent)
                    }
                }
                // 选择成功后关闭当前页面
                activity.finish()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
