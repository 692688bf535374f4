package downloader.core

import app.loader.ContentLoaderConfig

/** Content lengths are kept once known: a link's length does not change. */
class ContentLengthLoaderConfig : ContentLoaderConfig(cacheEnabled = true)
