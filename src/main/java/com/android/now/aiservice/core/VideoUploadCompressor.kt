/*
 * Transcodes a video to an H.264 mp4 in the app cache before upload, blocking the caller until a
 * pooled transcoder job ends or the timeout passes. compress uses one source entry for both video
 * and audio, sets the encode options, and attaches a listener that records the outcome in a shared
 * AtomicInteger. The request runs on TranscodePool.executor. After future.get returns, success
 * depends on that code and a non-empty output file. Every failure path deletes the output and
 * returns null.
 */
package com.android.now.aiservice.core

import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import com.android.now.appcontext.AppContextHolder
import storage.Storage
import transcode.Listener
import transcode.TranscodeRequest
import transcode.Transcoder
import pool.TranscodePool
import reporter.Reporter
import sequence.Segment
import sequence.Sequence
import output.OutputFile
import source.ListEntry
import strategy.EncodeOptions
import strategy.Strategy
import muxer.Muxer
import tracker.Tracker
import java.io.File
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * 上传前本地转码，目标码率约 3Mbps。
 * 调用线程会阻塞等待转码完成，应在后台线程调用。
 */
object VideoUploadCompressor {

    // 目标码率 3 Mbps
    private const val TARGET_BITRATE = 3 * 1024 * 1024
    /**
     * Bounds future.get: a job running past one minute throws TimeoutException, which the generic
     * catch turns into null.
     */
    private const val TRANSCODE_TIMEOUT_MINUTES = 1L

    private val videoExtensions = setOf(
        "mp4", "mov", "m4v", "mkv", "webm", "3gp", "avi", "mpeg", "mpg",
    )

    /**
     * 转码源文件
     *
     * @param inputPath 源视频文件路径
     * @return 转码后的临时 mp4 文件；失败返回 null。调用方使用后应自行删除文件。
     */
    fun compress(inputPath: String): File? {
        val input = File(inputPath)
        if (!input.isFile || !input.canRead()) return null

        val outDir = File(AppContextHolder.appContext.cacheDir, "ai_service_transcode").also { it.mkdirs() }
        val outFile = File(outDir, "upload_${UUID.randomUUID()}.mp4")

        // Int.MIN_VALUE means no callback has fired, MIN_VALUE + 1 means canceled and MIN_VALUE +
        // 2 means failed; none of these can pass the 0-or-1 success test.
        val resultCode = AtomicInteger(Int.MIN_VALUE)
        val outputPath = outFile.absolutePath

        val videoSources = ArrayList<ListEntry>()
        val audioSources = ArrayList<ListEntry>()
        val output = OutputFile(outputPath)
        // The same entry goes into both lists, so picture and sound are both taken from the one
        // input file.
        val entry = ListEntry(inputPath)
        videoSources.add(entry)
        audioSources.add(entry)

        val sequence = Sequence().apply {
            segments.add(Segment())
        }

        // Thirty frames per second at 3 * 1024 * 1024 = 3,145,728 bits per second.
        val encodeOptions = EncodeOptions(EncodeOptions.Builder().apply {
            this.sequence = sequence
            frameRate = 30
            // 目标比特率：3 Mbps
            bitrate = TARGET_BITRATE.toLong()
            keyFrameInterval = 3f
            // 视频编码：H.264
            mimeType = MediaFormat.MIMETYPE_VIDEO_AVC
        })

        val listener = object : Listener {
            override fun onTranscodeCanceled() {
                // 取消与失败使用区别于成功码的哨兵值
                resultCode.set(Int.MIN_VALUE + 1)
            }

            override fun onTranscodeCompleted(successCode: Int) {
                resultCode.set(successCode)
            }

            override fun onTranscodeFailed(exception: Throwable) {
                resultCode.set(Int.MIN_VALUE + 2)
            }

            override fun onTranscodeProgress(progress: Double) {
                // 不上报进度，仅阻塞等待完成
            }
        }

        if (videoSources.isEmpty() && audioSources.isEmpty()) {
            throw IllegalStateException("we need at least one data source")
        }
        // Callbacks go to the current thread's looper, or to the main looper when the calling
        // thread has none.
        val looper = Looper.myLooper() ?: Looper.getMainLooper()
        val handler = Handler(looper)

        val request = TranscodeRequest().apply {
            this.listener = listener
            this.videoSources = videoSources
            this.audioSources = audioSources
            this.output = output
            this.handler = handler
            this.strategy = Strategy()
            this.encodeOptions = encodeOptions
            this.tracker = Tracker()
            this.storage = Storage()
            this.muxer = Muxer()
            this.reporter = Reporter()
        }

        // The pool runs the Transcoder while this thread waits on the future below.
        val future = TranscodePool.executor.submit(Transcoder(request))

        return try {
            future.get(TRANSCODE_TIMEOUT_MINUTES, TimeUnit.MINUTES)
            // The code is read only after the job has returned, and a success also needs an output
            // file with non-zero length.
            val code = resultCode.get()
            // 0、1 为转码完成的成功码
            if ((code == 0 || code == 1) &&
                outFile.isFile && outFile.length() > 0L
            ) {
                outFile
            } else {
                outFile.delete()
                null
            }
        } catch (e: ExecutionException) {
            outFile.delete()
            null
        } catch (e: Exception) {
            outFile.delete()
            null
        }
    }

    /**
     * Judges by extension only, parsed like the image helper: "clip.MOV" is true and "clip" is
     * false.
     */
    fun isVideoFile(path: String): Boolean {
        val ext = path.substringAfterLast('/').substringAfterLast('\\')
            .substringAfterLast('.', "")
            .lowercase()
        return ext in videoExtensions
    }
}
