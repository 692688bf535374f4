package app.report

import ad.tracking.StoreCallback

/**
 * The report of an ANR trace: kind 1 logs the trace and uploads it under anr/<version>/ with a
 * random name. It is the same callback as StoreCallback's reporting kind.
 */
typealias AnrReportCallback = StoreCallback
