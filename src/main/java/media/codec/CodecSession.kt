/*
 * Groups a codec session's data sources, tracks, a read-only view of current track values, a
 * "Codecs" logger and three helpers built around the session. CodecBufferQueue wraps one
 * MediaCodec with an optional EGL surface pair, hands out held input buffers before asking the
 * codec, and logs its counters whenever they are set; releaseCodecs tears down the EGL side of
 * each encoder.
 */
package media.codec

import android.media.MediaCodec
import android.opengl.EGL14

import common.Logger
import common.MutableTrackValues
import common.TrackValues

import egl.EglEnvironment

import eglobjects.EglConstants

import eglwindow.WindowSurface

import java.nio.ByteBuffer

import kotlin.properties.Delegates
import kotlin.reflect.KProperty

class CodecSession(
    val sources: DataSources,
    val tracks: Tracks,
    current: MutableTrackValues<Int>
) {
    val current: TrackValues<Int> = current

    val log: Logger = Logger("Codecs")

    /**
     * The helpers are built in declaration order from a session that is still initializing, so a
     * helper constructor that reads a later property sees null.
     */
    val encoders: Encoders = Encoders(this)

    val encoderOwners: EncoderOwners = EncoderOwners(this)

    val activeEncoders: ActiveEncoders = ActiveEncoders(this)

    /**
     * Destroys the EGL window surfaces of the encoders and releases their EGL state.
     */
    fun releaseCodecs() {
        for (codec in encoders) {
            val pair = codec.surface
            if (pair != null) {
                val window = pair.window
                val core = window.eglCore
                val eglSurface = window.eglSurface
                // The EGL surface is destroyed while its display is still alive, and pair.core is
                // released only afterwards; queues without a surface pair are skipped, and the
                // MediaCodec itself is not released here.
                EGL14.eglDestroySurface(core.display.handle, eglSurface.handle)
                window.eglSurface = EglConstants.NO_SURFACE
                window.height = -1
                window.width = -1
                window.surface?.release()
                window.surface = null
                pair.core.release()
            }
        }
    }

    class EglSurfacePair(val core: EglEnvironment, val window: WindowSurface)

    class CodecBufferQueue(
        val codec: MediaCodec,
        val surface: EglSurfacePair?,
        var log: Logger?
    ) {
        /**
         * The observer runs on every assignment, including each ++, so the counters are logged
         * even when the value is unchanged.
         */
        var dequeuedInputs: Int by Delegates.observable(0) { _: KProperty<*>, _: Int, _: Int ->
            log?.debug(describeCounters())
        }

        var dequeuedOutputs: Int by Delegates.observable(0) { _: KProperty<*>, _: Int, _: Int ->
            log?.debug(describeCounters())
        }

        val heldInputs: ArrayDeque<Pair<ByteBuffer, Int>> =
            ArrayDeque()

        fun dequeueInputBuffer(): Pair<ByteBuffer, Int>? {
            // Held buffers go out first, oldest first, without changing dequeuedInputs.
            if (heldInputs.isNotEmpty()) {
                return heldInputs.removeFirst().also {
                    log?.debug(describeCounters())
                }
            }

            // The timeout is in microseconds; a negative index means no buffer was free, and null
            // is returned.
            val index = codec.dequeueInputBuffer(100L)
            if (index >= 0) {
                // The count rises before the buffer lookup, so a null buffer still leaves it
                // raised when error throws IllegalStateException.
                dequeuedInputs++

                return (codec.getInputBuffer(index)
                    ?: error("inputBuffer($index) should not be null.")) to index
            }

            log?.info("buffer() failed with $index. ${describeCounters()}")
            return null
        }

        fun describeCounters(): String {
            return "dequeuedInputs=$dequeuedInputs dequeuedOutputs=$dequeuedOutputs heldInputs=${heldInputs.size}"
        }
    }
}
