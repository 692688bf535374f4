package app.galvebex

import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.app.App

/** What the Facebook parse chain reads from its host. */
object GalveBexConfig {
    /** The application, or null before it has started. */
    val app: App?
        get() = runCatching { AppContextHolder.app }.getOrNull() as? App
}
