/*
 * Holds the single downloader service used by the downloading screen. Call init before any read,
 * because reading the unset lateinit property throws.
 */
package com.synerix.android.downloader.downloading

object DownloadingHistoryService {

    lateinit var downloaderService: IDownloaderService

    fun init(downloaderService: IDownloaderService){
        this.downloaderService = downloaderService
    }
}
