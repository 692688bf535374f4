package com.android.now.aiservice.core

/**
 * 任务状态。
 * @param value 状态整数值
 */
internal enum class TaskStatus(val value: Int) {
    /** 上传中 */
    UPLOADING(-1),

    /** 队列中 */
    QUEUED(0),

    /** 已提交 */
    SUBMITTED(1),

    /** 任务过期 */
    EXPIRED(2),

    /** 生成中 */
    PROCESSING(3),

    /** 失败 */
    FAILED(4),

    /** 已完成 */
    COMPLETED(5),

    /** 超时 */
    TIMEOUT(7),

    /** 上传资源失败 */
    UPLOAD_FAILED(8),

    /** 敏感内容 */
    SENSITIVE(9),
}
