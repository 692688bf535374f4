package selnevia.instagram.video.downloader.photo.ui.startup

/**
 * The remote settings of the start page ("startup_page_config", JSON): how many seconds the page
 * waits before it moves on. A missing value means no wait.
 */
class PageConfig(val delaySeconds: Number? = null)
