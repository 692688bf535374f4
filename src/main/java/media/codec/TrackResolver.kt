/*
 * Works out, for the audio and the video track, an output MediaFormat and a TrackStatus when the
 * object is built. Each source's track format is gathered first. A format that is present but
 * incomplete is completed by running a temporary decoder on the track's samples until it reports
 * its output format. The collected formats then go to the track's FormatStrategy, which fills a
 * fresh MediaFormat and picks the status. The init block and the property initializers run in the
 * order they are written, so statuses is already set when transcodingStatus reads it.
 */
package media.codec

import android.media.MediaCodec
import android.media.MediaFormat
import app.media2.MediaType2
import app.media2.TrackStatus
import media.sources.TrackSource
import media.strategies.FormatStrategy
import media.tracks.TrackLogger
import media.tracks.TrackMap
import media.utils.CodecHelper
import java.io.IOException

internal class TrackResolver(
    strategies: TrackMap<FormatStrategy>,
    sources: TrackSourceProvider
) {

    /**
     * Status per track type, assigned once in init from the second value of each resolveTrack
     * pair.
     */
    val statuses: TrackMap<TrackStatus>
    /**
     * Output format per track type; an absent track still gets an empty MediaFormat here, not
     * null.
     */
    val formats: TrackMap<MediaFormat?>
    val log = TrackLogger("Tracks")

    init {
        // Compute the format and the resulting track status for this pair of track sources.
        val audioTrack = resolveTrack(MediaType2.AUDIO, strategies[MediaType2.AUDIO], sources.audio)
        val videoTrack = resolveTrack(MediaType2.VIDEO, strategies[MediaType2.VIDEO], sources.video)
        // Each pair is split into the status and format maps for the same track type.
        statuses = TrackMap(video = videoTrack.second, audio = audioTrack.second)
        formats = TrackMap(video = videoTrack.first, audio = audioTrack.first)
        log.i("init: videoStatus=${videoTrack.second}, resolvedVideoStatus=${statuses[MediaType2.VIDEO]}, videoFormat=${videoTrack.first}")
        log.i("init: audioStatus=${audioTrack.second}, resolvedAudioStatus=${statuses[MediaType2.AUDIO]}, audioFormat=${audioTrack.first}")
    }

    /**
     * Holds a track's status only when that status reports isTranscoding; otherwise that slot is
     * null.
     */
    val transcodingStatus = TrackMap(
        video = statuses[MediaType2.VIDEO].takeIf { it.isTranscoding },
        audio = statuses[MediaType2.AUDIO].takeIf { it.isTranscoding }
    )

    private fun resolveTrack(
        type: MediaType2,
        strategy: FormatStrategy,
        sources: List<TrackSource>?
    ): Pair<MediaFormat?, TrackStatus> {
        val tag ="resolveTrack($type)"
        log.i("$tag, sources=${sources?.size}, strategy=${strategy::class.simpleName}")
        // No source list for this type means the track is absent, paired with an empty format.
        if (sources == null) return MediaFormat() to TrackStatus.ABSENT

        // Compute the target format for each source track, ignoring null values (no track of this
        // type) and validating non-null values (all returned formats must be non-null and complete),
        // then pass those formats to the FormatStrategy implementation.
        val formats = sources.mapNotNull { source ->
            var decoderFormat = source.getTrackFormat(type)
            // Complete formats pass through unchanged and null ones are dropped by mapNotNull;
            // only an incomplete format goes through the decoder probe below.
            if (decoderFormat != null && !CodecHelper.isFormatComplete(type, decoderFormat)) {
                // The track is selected so that the readTrack calls in the loop return samples of
                // this type.
                source.selectTrack(type)
                val decoder = try {
                    // A decoder is created for the track's MIME type; an IOException from creation
                    // is rethrown unchecked.
                    MediaCodec.createDecoderByType(decoderFormat!!.getString(MediaFormat.KEY_MIME))
                } catch (e: IOException) {
                    throw RuntimeException("Can't decode this track", e)
                }
                // The finally releases the decoder on every exit, including the exceptions thrown
                // inside the loop.
                try {
                decoder.configure(decoderFormat, null, null, 0)
                decoder.start()
                val bufferInfo = MediaCodec.BufferInfo()
                val sample = TrackSource.Sample()

                // Feed the decoder until it reports its complete output format.
                decoderFormat = null
                // Each pass either finds the decoder's output format and finishes, or feeds one
                // input sample and tries again.
                while (true) {
                    if (decoderFormat == null) {
                        // A null result leaves decoderFormat null, and the code below then queues
                        // another sample.
                        decoderFormat = CodecHelper.readOutputFormat(decoder, bufferInfo)
                    } else {
                        // The source is re-initialized once probing ends, after samples have been
                        // consumed from it.
                        source.deinitialize()
                        source.initialize()
                        // If the decoder's output format is still incomplete, the message reports
                        // which of the type's required keys it has, for example hasWidth:true
                        // hasHeight:true hasFrameRate:false.
                        if (!CodecHelper.isFormatComplete(type, decoderFormat)) {
                            val mime = decoderFormat.containsKey(MediaFormat.KEY_MIME)
                            throw RuntimeException(buildString {
                                append("Could not get a complete format! hasMimeType:$mime")
                                when (type) {
                                    MediaType2.VIDEO -> {
                                        val width = decoderFormat!!.containsKey(MediaFormat.KEY_WIDTH)
                                        val height = decoderFormat!!.containsKey(MediaFormat.KEY_HEIGHT)
                                        val frameRate = decoderFormat!!.containsKey(MediaFormat.KEY_FRAME_RATE)
                                        append(" hasWidth:$width hasHeight:$height hasFrameRate:$frameRate")
                                    }

                                    MediaType2.AUDIO -> {
                                        val channels = decoderFormat!!.containsKey(MediaFormat.KEY_CHANNEL_COUNT)
                                        val sampleRate = decoderFormat!!.containsKey(MediaFormat.KEY_SAMPLE_RATE)
                                        append(" hasChannels:$channels hasSampleRate:$sampleRate")
                                    }

                                    else -> {}
                                }
                            })
                        }
                        break
                    }
                    // Input is fed only while no output format has been found.
                    if (decoderFormat == null) {
                        if (!source.canReadTrack(type)) {
                            throw RuntimeException("This should never happen!")
                        }
                        // A zero timeout means no waiting; a negative index means no input buffer
                        // is free, so the loop goes round again.
                        val dequeueInputBuffer = decoder.dequeueInputBuffer(0)
                        if (dequeueInputBuffer < 0) {
                            continue
                        } else {
                            sample.buffer = decoder.getInputBuffer(dequeueInputBuffer)
                            source.readTrack(sample)
                            // The sample's position and remaining bytes become the offset and
                            // size, with its time and keyframe flag passed through.
                            decoder.queueInputBuffer(
                                dequeueInputBuffer,
                                sample.buffer.position(),
                                sample.buffer.remaining(),
                                sample.timeUs,
                                if (sample.keyframe) MediaCodec.BUFFER_FLAG_KEY_FRAME else 0
                            )
                        }
                    }
                }
                } finally {
                    decoder.release()
                }
            }
            // Gives the unchanged complete format, the decoder's output format, or null when the
            // source has no track of this type.
            decoderFormat
        }

        // No source has a track of this type, so the track is treated as absent.
        if (formats.isEmpty()) return MediaFormat() to TrackStatus.ABSENT
        // For example, two sources where only one has the track give one format against two
        // sources, so this throws.
        if (formats.size != sources.size) {
            throw IllegalStateException("Of all $type sources, some have a $type track, some don't.")
        }
        val mediaFormat = MediaFormat()
        // The strategy gets every source format and a fresh MediaFormat to fill, and its returned
        // status is paired with that format.
        return mediaFormat to strategy.createOutputFormat(formats, mediaFormat)
    }
}
