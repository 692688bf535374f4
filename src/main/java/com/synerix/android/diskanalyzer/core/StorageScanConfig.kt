/*
 * Settings for a storage scan: an on/off switch, a megabyte threshold, an interval, and whether to
 * report total size.
 */
package com.synerix.android.diskanalyzer.core

data class StorageScanConfig(
    val enable: Boolean,
    val thresholdMb: Long,
    val intervalSeconds: Long,
    val reportTotalSize: Boolean
)
