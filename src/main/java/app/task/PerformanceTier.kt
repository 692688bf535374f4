/*
 * Holds the current performance level in a volatile field; LOWER and BAD both count as degraded,
 * only BAD as bad.
 */
package app.task

object PerformanceTier {
    fun isDegraded(): Boolean = isBad() || current == PerformanceLevel.LOWER
    fun isBad(): Boolean = current == PerformanceLevel.BAD

    @Volatile
    var current = PerformanceLevel.NORMAL


    enum class PerformanceLevel(val score: Int) {
        BAD(20),
        LOWER(30),
        MEDIUM(40),
        NORMAL(60),
    }
}
