/*
 * Carries an optional download task, an enabled flag and optional ad banner info.
 */
package app.download.view

import ads.family.AdBannerInfo
import app.download4.DownloadTask

class DownloadTaskHolder(val task: DownloadTask?, val enabled: Boolean, val taskInfo: AdBannerInfo?)
