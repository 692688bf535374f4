package result

/**
 * What a finished download of the media downloader gives back: the resource was cached and copied
 * to its output target (failures are thrown instead). It carries nothing more; the saved length
 * and target go to the listener's onCacheResult.
 */
class CacheResult
