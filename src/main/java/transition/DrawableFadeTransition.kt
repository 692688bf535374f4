/*
 * Picks and runs image transitions. FadeFactory returns NoTransition for error sources and for
 * successes loaded from the memory cache, and a DrawableFadeTransition for other successes. apply
 * reads the drawable and request options from its source and passes them to TransitionRunner with
 * the duration and a forceFadeIn flag.
 */
package transition

import coil.request.ErrorSource
import coil.request.ImageSource
import coil.request.SuccessSource
import app.bootstrap.CacheStrategy
import fade.TransitionRunner

/**
 * 一个 [Transition]，根据加载结果创建淡入过渡的 drawable。
 */
class DrawableFadeTransition(
    /** 目标*/
    private val target: TransitionTarget,
    /** 最终图片的请求数据源 */
    private val data: ImageSource,
    /** 过渡动画的持续时间（毫秒） */
    private val durationMillis: Int
) : Transition {

    /**
     * Zero or negative durations throw IllegalArgumentException when the object is built.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun apply() {
        // 获取最终图片数据源
        val drawable = data.drawable
        val options = data.request.options
        val isSuccess = data is SuccessSource
        // The cast runs only when isSuccess is true, because of short-circuiting. A success whose
        // placeholder is cached gets forceFadeIn false; any other source gets true.
        val shouldFade = !isSuccess || !(data as SuccessSource).isPlaceholderCached

        TransitionRunner(
            target = target,
            drawable = drawable,
            options = options,
            durationMillis = durationMillis,
            forceFadeIn = shouldFade
        )
        when (data) {
            is SuccessSource -> {

            }

            is ErrorSource -> {

            }
        }
    }

    /** This [Transition.Factory] is a convenience component for [DrawableFadeTransition].  */
    class FadeFactory(private val durationMillis: Int = 100) : Transition.Factory {

        init {
            // 验证持续时间
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        /**
         * Non-success sources get NoTransition, so only successes reach the memory-cache check and
         * the cast to SuccessSource.
         */
        override fun create(target: TransitionTarget, data: ImageSource): Transition {
            if (data !is SuccessSource) {
                // 如果数据源不是成功源，使用无过渡
                return NoTransition(target, data)
            }
            if (data.cacheStrategy == CacheStrategy.MEMORY_CACHE) {
                // 如果成功源是从内存缓存加载的，使用无过渡
                return NoTransition(target, data)
            }

            // 使用 DrawableFadeTransition
            return DrawableFadeTransition(target, data, durationMillis)
        }

        /**
         * Equality depends only on durationMillis, so two factories built with 100 are equal.
         */
        override fun equals(other: Any?) = other is FadeFactory && durationMillis == other.durationMillis
        /**
         * For the default 100 this gives 31 * 100 + 1237 = 4337, since false.hashCode() is 1237 on
         * the JVM.
         */
        override fun hashCode() = 31 * durationMillis + false.hashCode()
    }
}
