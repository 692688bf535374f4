/*
 * Enhance stages, each pairing a progress target with an animation time; FAILED carries -1 and
 * zero.
 */
package app.enhance

/**
 * 增强任务进度定义
 */
enum class EnhanceProgress(val targetValue: Float, val animTime: Long) {
    INPUT_START(30f, 5000),
    SUBMIT_START(50f, 3000),
    ENHANCE_START(60f, 8000),
    DOWNLOAD_START(98f, 10000),
    SUCCESS(100f, 1000),
    FAILED(-1f, 0),
}
