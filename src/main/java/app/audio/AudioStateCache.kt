/*
 * Gives other code a handle on the extraction results map that AudioExtractManager owns.
 */
package app.audio

import app.audio.extract.AudioExtractManager
import selnevia.instagram.video.downloader.photo.extract.ExtractResult
import java.util.concurrent.ConcurrentHashMap

/**
 * The audio extractions remembered in memory ([AudioExtractManager.extractResults]), keyed by the
 * extracted audio task's source: an entry removed with its task lets the audio be extracted again.
 */
object AudioStateCache {
    /**
     * No copy is made here, so an entry removed through this map is removed from the map
     * AudioExtractManager.extractResults returns.
     */
    val states: ConcurrentHashMap<String, ExtractResult>
        get() = AudioExtractManager.extractResults
}
