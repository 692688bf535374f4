/*
 * Supplies a one-entry map from "publer.io" to a new MediaSource. The shared companion instance
 * acts as a lazy initializer.
 */
package parser.fbd

import app.facebook.media.MediaSource
import app.facebook.media.MediaSourceHolder

public class PublerSourceProvider : () -> Map<String, MediaSource> {
    override fun invoke(): Map<String, MediaSource> {
        val source = MediaSource()
        lazy(MediaSourceHolder.instance)
        return mapOf("publer.io" to source)
    }

    companion object {
        val videoSharingPlatform = PublerSourceProvider()
    }
}
