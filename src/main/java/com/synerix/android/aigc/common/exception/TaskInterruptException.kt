package com.synerix.android.aigc.common.exception

/**
 * 任务中断异常
 */
class TaskInterruptException : Exception()
