/*
 * Sorts raw integer task codes into groups through Int extensions: queued is -1, 0 or 1;
 * generating is 3; success is 5; failed is 4 or 8; expired is 2; timeout is 7; sensitive is 9. An
 * unlisted value such as 6 matches no group. Each extension compiles to a static method taking an
 * int, which would clash with the plain wrappers below, so the JvmName annotations give the
 * wrappers distinct JVM names for Java callers.
 */
@file:JvmName("TaskStatusKt")

package com.android.now.aiservice.core

/** 是否为“排队中”类状态：上传中、队列中或已提交。 */
internal fun Int.isQueuedStatus(): Boolean =
    this == TaskStatus.UPLOADING.value ||
            this == TaskStatus.QUEUED.value ||
            this == TaskStatus.SUBMITTED.value

/** 是否为生成进行中状态。 */
internal fun Int.isGeneratingStatus(): Boolean =
    this == TaskStatus.PROCESSING.value

/** 是否为“队列或生成中”的统一进行中状态。 */
internal fun Int.isProcessingStatus(): Boolean =
    this.isQueuedStatus() || this.isGeneratingStatus()

/** 是否为完成态（成功）。 */
internal fun Int.isSuccessStatus(): Boolean =
    this == TaskStatus.COMPLETED.value

/** 是否为失败态。 */
internal fun Int.isFailedStatus(): Boolean =
    this == TaskStatus.FAILED.value ||
            this == TaskStatus.UPLOAD_FAILED.value

/** 是否为过期态。 */
internal fun Int.isExpiredStatus(): Boolean =
    this == TaskStatus.EXPIRED.value

/** 是否为超时态。 */
internal fun Int.isTimeOutStatus(): Boolean =
    this == TaskStatus.TIMEOUT.value

/**
 * 是否属于“可重试”状态集合。
 *
 * 当前包含：过期、失败、超时。
 */
internal fun Int.isRetryStatus(): Boolean =
    this.isExpiredStatus() || this.isFailedStatus() || this.isTimeOutStatus()

/** 是否为敏感内容状态。 */
internal fun Int.isSensitiveStatus(): Boolean =
    this == TaskStatus.SENSITIVE.value

// The same checks for callers that pass the status as an argument.
@JvmName("successStatus")
internal fun isSuccessStatus(status: Int): Boolean = status.isSuccessStatus()

/**
 * Sensitive status 9 is not part of the retry set.
 */
@JvmName("sensitiveStatus")
internal fun isSensitiveStatus(status: Int): Boolean = status.isSensitiveStatus()

/**
 * Retry covers 2, 4, 7 and 8; for example, 8 (upload failed) is true through isFailedStatus.
 */
@JvmName("retryStatus")
internal fun isRetryStatus(status: Int): Boolean = status.isRetryStatus()

/**
 * True for -1, 0, 1 and 3; an expired task (2) gives false.
 */
@JvmName("processingStatus")
internal fun isProcessingStatus(status: Int): Boolean = status.isProcessingStatus()

@JvmName("expiredStatus")
internal fun isExpiredStatus(status: Int): Boolean = status.isExpiredStatus()
