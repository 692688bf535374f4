package media.transform

/**
 * The key a [muxer.MediaXMuxer] is made with. The muxer only takes it; it carries nothing.
 */
object Holder
