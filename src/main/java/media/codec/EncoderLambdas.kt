/*
 * Builds codec objects from a kind number and an untyped target. invokeVideo kind 0 turns a
 * CodecSession's video output format into a configured encoder, wraps the encoder's input surface
 * in a new EGL display, config, context and window surface, and makes them current on the calling
 * thread. Kind 2 builds a PurchaseRepository from a PurchaseCenter, and any other kind returns a
 * DownloadScheduler log line. invokeAudio kind 0 makes an audio encoder with no surface. The video
 * path has to run in this order: configure, createInputSurface, EGL setup, eglMakeCurrent, then
 * the size check. The thread that calls it is left holding the GL context.
 */
package media.codec

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.util.Log
import com.synerix.android.purchase2.data.repo.entitlement.EntitlementManager
import download.DownloadScheduler
import egl.EglEnvironment
import egl.EglErrors
import eglobjects.EglConfigHandle
import eglobjects.EglConstants
import eglobjects.EglContextHandle
import eglobjects.EglDisplayHandle
import eglobjects.EglSurfaceHandle
import eglwindow.WindowSurface
import java.io.File
import model.TrackType
import purchase.PurchaseCenter
import repository.PurchaseRepository

/**
 * The kinds of [AudioEncoderTask] and [VideoEncoderTask] that the app never uses, split out of
 * those R8-merged lambda groups: the Transcoder library's audio and video encoder factories (its
 * Codecs, Tracks and EGL classes were decompiled into media/codec and are out of the build too),
 * a purchase-repository factory and a download-queue log line whose owners R8 merged away.
 * This file stays out of the build (app/left-out.txt).
 */
internal object EncoderLambdas {

    /**
     * The target has to be the type its kind expects, or the cast throws ClassCastException. Kind
     * 0 returns a CodecBufferQueue, kind 2 a PurchaseRepository, and every other kind the download
     * log string.
     */
    fun invokeVideo(target: Any?, kind: Int): Any? {
        return when (kind) {
            0 -> {
                val session = target as CodecSession
                // The session's video output format sets the size, the mime type and the encoder
                // settings. The cast throws if that entry is missing or is not a MediaFormat.
                val format = session.tracks.outputFormats.valueFor(TrackType.VIDEO) as MediaFormat
                // MediaFormat.getInteger throws when a key is absent, so the format must carry
                // width, height and rotation-degrees. For a 1280x720 format, these are the numbers
                // the EGL surface is checked against later.
                val width = format.getInteger("width")
                val height = format.getInteger("height")
                val log = session.log
                // Rotation is only logged. The surface size check below compares against width and
                // height alone.
                val rotation = format.getInteger("rotation-degrees")
                log.info("Destination video surface size: ${width}x$height @ $rotation")
                log.info("Destination video format: $format")
                // 0 lists the regular codecs. This list only feeds the log, and the codec itself
                // comes from createEncoderByType using the mime type.
                val codecInfos = MediaCodecList(0).codecInfos
                // Collects, in the order MediaCodecList returns them, each codec that is an
                // encoder and lists at least one type starting with video/.
                val videoEncoders = ArrayList<MediaCodecInfo>()
                for (info in codecInfos) {
                    if (info.isEncoder) {
                        for (type in info.supportedTypes) {
                            if (type.startsWith("video/")) {
                                videoEncoders.add(info)
                                // The break adds each encoder once, even if it supports several
                                // video types.
                                break
                            }
                        }
                    }
                }
                log.info("Available encoders: " + videoEncoders.joinToString { it.name })
                // The mime key must be set, or the !! throws before any codec exists.
                // createEncoderByType throws when no encoder for the type can be created.
                val codec = MediaCodec.createEncoderByType(format.getString("mime")!!)
                // Flag 1 configures an encoder. The input surface can only be created after
                // configure and before the codec is started.
                codec.configure(format, null, null, 1)
                // Nothing in this method starts the codec, so the returned queue holds a codec
                // that is configured but not running.
                log.info("Selected encoder ${codec.name}")
                // The surface belongs to the codec, and frames drawn into it become encoder input.
                val surface = codec.createInputSurface()
                // The thread is logged because the EGL context made below becomes current on this
                // thread only.
                val thread = Thread.currentThread()
                val valid = surface.isValid
                log.info("Creating OpenGL context on $thread ($valid)")

                // Set up an EGL display, config and context for rendering into the encoder's input surface.
                val sharedContext = EGL14.EGL_NO_CONTEXT
                // Display and context are preset to the NO_ constants so the checks below can
                // compare them by identity.
                val core = EglEnvironment()
                val noDisplay = EglConstants.NO_DISPLAY
                core.display = noDisplay
                val noContext = EglConstants.NO_CONTEXT
                core.context = noContext
                val display = EGL14.eglGetDisplay(0)
                core.display = EglDisplayHandle(display)
                if (core.display === noDisplay) {
                    throw RuntimeException("unable to get EGL14 display")
                }
                // The two one-element arrays receive the EGL major and minor version, and neither
                // is read afterwards.
                if (!EGL14.eglInitialize(display, IntArray(1), 0, IntArray(1), 0)) {
                    throw RuntimeException("unable to initialize EGL14")
                }
                // The context was just set to NO_CONTEXT, so this branch always runs and either
                // sets core.config or throws.
                if (core.context === noContext) {
                    val coreDisplay = core.display
                    // Attribute lists are key and value pairs that end with NONE, so a new key and
                    // its value must go before NONE. This list asks for 8 bits per RGBA channel,
                    // support for window and pbuffer surfaces, and the OpenGL ES 2 renderable
                    // type.
                    val attributes = intArrayOf(
                        EglConstants.RED_SIZE, 8,
                        EglConstants.GREEN_SIZE, 8,
                        EglConstants.BLUE_SIZE, 8,
                        EglConstants.ALPHA_SIZE, 8,
                        EglConstants.SURFACE_TYPE, EglConstants.WINDOW_BIT or EglConstants.PBUFFER_BIT,
                        EglConstants.RENDERABLE_TYPE, EglConstants.OPENGL_ES2_BIT,
                        12610, 1,
                        EglConstants.NONE
                    )
                    // configs holds the wrapped results and eglConfigs the raw ones that
                    // eglChooseConfig fills. Both have room for the one config requested.
                    val configs = arrayOfNulls<EglConfigHandle>(1)
                    val numConfigs = IntArray(1)
                    val eglConfigs = arrayOfNulls<EGLConfig>(1)
                    // At most one config is requested. A call that succeeds but matches nothing
                    // leaves eglConfigs[0] null, which ends in the exception below.
                    val found = EGL14.eglChooseConfig(
                        coreDisplay.handle, attributes, 0, eglConfigs, 0, 1, numConfigs, 0
                    )
                    // Wrapping runs only when the call succeeded, so otherwise configs[0] stays
                    // null.
                    if (found) {
                        for (index in configs.indices) {
                            val eglConfig = eglConfigs[index]
                            configs[index] = if (eglConfig == null) null else EglConfigHandle(eglConfig)
                        }
                    }
                    val config: EglConfigHandle?
                    if (!found) {
                        // Only an outright failure of eglChooseConfig logs this warning before the
                        // exception.
                        Log.w("EglConfigChooser", "Unable to find RGB8888 / 2 EGLConfig")
                        config = null
                    } else {
                        config = configs[0]
                    }
                    if (config == null) {
                        throw RuntimeException("Unable to find a suitable EGLConfig")
                    }
                    // Client version 2 matches the OPENGL_ES2_BIT renderable type requested in the
                    // config attributes.
                    val contextAttributes = intArrayOf(EglConstants.CONTEXT_CLIENT_VERSION, 2, EglConstants.NONE)
                    // sharedContext is EGL_NO_CONTEXT, so the new context shares objects with no
                    // other context.
                    val eglContext = EGL14.eglCreateContext(
                        core.display.handle, config.handle, sharedContext, contextAttributes, 0
                    )
                    // The context is wrapped before the error check. core is given the config and
                    // the context together, and only after that check.
                    val contextHandle = EglContextHandle(eglContext)
                    EglErrors.check("eglCreateContext (2)")
                    core.config = config
                    core.context = contextHandle
                }
                // The list holds only the terminating NONE, so no surface attributes are
                // requested.
                val surfaceAttributes = intArrayOf(EglConstants.NONE)
                val coreDisplay = core.display
                // This cannot be null because the branch above either assigned a config or threw.
                val coreConfig = core.config!!
                // The window surface draws into the codec's input surface with the chosen config,
                // so that config has to support window surfaces, which the WINDOW_BIT in the
                // attributes asks for.
                val nativeSurface = EGL14.eglCreateWindowSurface(
                    coreDisplay.handle, coreConfig.handle, surface, surfaceAttributes, 0
                )
                val eglSurface = EglSurfaceHandle(nativeSurface)
                EglErrors.check("eglCreateWindowSurface")
                if (eglSurface === EglConstants.NO_SURFACE) {
                    throw RuntimeException("surface was null")
                }
                // The window surface keeps core, the EGL surface and the codec surface together,
                // and the returned queue carries it.
                val window = WindowSurface()
                window.eglCore = core
                window.eglSurface = eglSurface
                // -1 means unknown, so the real size is queried from EGL when it is read.
                window.width = -1
                window.height = -1
                window.surface = surface
                if (core.display === noDisplay) {
                    Log.v("EglCore", "NOTE: makeSurfaceCurrent w/o display")
                }
                val currentDisplay = core.display
                val currentContext = core.context
                // The encoder surface is both the draw and the read target, so GL rendering on
                // this thread goes into the codec input.
                if (!EGL14.eglMakeCurrent(currentDisplay.handle, nativeSurface, nativeSurface, currentContext.handle)) {
                    throw RuntimeException("eglMakeCurrent failed")
                }

                // A negative cached size means the surface has to be queried.
                var surfaceWidth = window.width
                // The width and height were just set to -1, so both queries always run here and
                // read the size from EGL into result[0].
                if (surfaceWidth < 0) {
                    val querySurface = window.eglSurface
                    val attribute = EglConstants.WIDTH
                    val result = IntArray(1)
                    EGL14.eglQuerySurface(core.display.handle, querySurface.handle, attribute, result, 0)
                    surfaceWidth = result[0]
                }
                var surfaceHeight = window.height
                if (surfaceHeight < 0) {
                    val querySurface = window.eglSurface
                    val attribute = EglConstants.HEIGHT
                    val result = IntArray(1)
                    EGL14.eglQuerySurface(core.display.handle, querySurface.handle, attribute, result, 0)
                    surfaceHeight = result[0]
                }
                // A size mismatch is only logged as a warning. The single fatal case is the check
                // below.
                if (surfaceWidth != width || surfaceHeight != height) {
                    // Example: a 1280x720 format whose surface reports 1280x720 skips this block,
                    // while a 1x1 surface logs the warning and is fatal only for the encoder named
                    // below. window.width and window.height are still -1, so these queries repeat
                    // the ones above and give the same numbers for the message.
                    var foundWidth = window.width
                    if (foundWidth < 0) {
                        val querySurface = window.eglSurface
                        val attribute = EglConstants.WIDTH
                        val result = IntArray(1)
                        EGL14.eglQuerySurface(core.display.handle, querySurface.handle, attribute, result, 0)
                        foundWidth = result[0]
                    }
                    var foundHeight = window.height
                    if (foundHeight < 0) {
                        val querySurface = window.eglSurface
                        val attribute = EglConstants.HEIGHT
                        val result = IntArray(1)
                        EGL14.eglQuerySurface(core.display.handle, querySurface.handle, attribute, result, 0)
                        foundHeight = result[0]
                    }
                    log.warn(
                        "OpenGL surface has wrong size (expected: ${width}x$height, found: ${foundWidth}x$foundHeight).",
                        null,
                        3
                    )
                    // Only this encoder reporting a 1x1 surface is fatal. Any other mismatch falls
                    // through and still returns the queue.
                    if (codec.name == "c2.android.avc.encoder" && surfaceWidth == 1 && surfaceHeight == 1) {
                        throw IllegalStateException("c2.android.avc.encoder was unable to create the input surface (1x1).")
                    }
                }
                // The queue holds core and window. releaseCodecs later destroys the surface and
                // releases core.
                CodecSession.CodecBufferQueue(codec, CodecSession.EglSurfacePair(core, window), null)
            }

            2 -> {
                // Kind 2 builds the repository from the center's repositories, billing connection,
                // entitlement manager, scope and preferences. The catalog provider comes from
                // PurchaseCenter's shared config, not from the target.
                val center = target as PurchaseCenter
                val productRepository = center.productRepository()
                val orderRepository = center.orderRepository()
                val billingConnection = center.billingConnection()
                val manager: EntitlementManager = center.entitlementManager()
                val scope = center.scope()
                val config = PurchaseCenter.config
                val catalogProvider = config.catalogProvider
                val preferences = center.preferences
                // A new repository is built on every invoke, and nothing is cached between calls.
                PurchaseRepository(
                    productRepository,
                    orderRepository,
                    billingConnection,
                    manager,
                    scope,
                    catalogProvider,
                    preferences
                )
            }


            else -> "cancel:: item: remove job -> downloadingJobs.size=" +
                (target as DownloadScheduler).downloadingJobs.size
        }
    }

    /**
     * Only kind 0 makes anything, and every other kind returns null. Kind 0 needs a CodecSession
     * whose audio output format is a MediaFormat.
     */
    fun invokeAudio(target: Any?, kind: Int): Any? {
        return when (kind) {
            0 -> {
                val format = (target as CodecSession).tracks.outputFormats.valueFor(TrackType.AUDIO) as MediaFormat
                // Throws if the audio output format has no mime entry.
                val codec = MediaCodec.createEncoderByType(format.getString("mime")!!)
                // Flag 1 configures an encoder. With no surface, this queue gets no surface pair.
                codec.configure(format, null, null, 1)
                // As on the video path, the codec is returned configured but not started.
                CodecSession.CodecBufferQueue(codec, null, null)
            }

            else -> null
        }
    }
}
