/*
 * Subclasses the AndroidX FileProvider unchanged, inheriting all of its content-URI behaviour.
 */
package selnevia.instagram.video.downloader.photo.provider

import androidx.core.content.FileProvider

class MyFileProvider : FileProvider() {
}
