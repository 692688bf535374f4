package y10

import config.AppConfigHolder
import selnevia.instagram.video.downloader.photo.remoteconfig.RemoteConfigService

/** The remote settings, read through their typed keys. */
fun appConfig(): RemoteConfigService = AppConfigHolder.get()
