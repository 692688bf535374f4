/*
 * Exercises InsAudioParser's two readers. extractAudioBaseUrl pulls the audio track's URL out of a
 * DASH manifest, and parseMusicMetadata turns a post's music metadata into a one-node post with a
 * profile. Both give null, rather than throwing, when the input holds nothing usable.
 */
package app.ins.parse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class InsAudioParserTest {

    @Test
    fun findsAudioBaseUrlInSavedDashManifest() {
        val mpd = """<?xml version="1.0"?><MPD><Period>
            <AdaptationSet contentType="video"><Representation><BaseURL>https://v/video.mp4</BaseURL></Representation></AdaptationSet>
            <AdaptationSet contentType="audio"><Representation><BaseURL> https://v/audio.mp4?a=1&amp;amp;b=2 </BaseURL></Representation></AdaptationSet>
            </Period></MPD>"""
        // The BaseURL is trimmed of spaces. The XML parser turns &amp;amp; into &amp;, and the
        // result is unescaped once more, so a=1&b=2 comes out plain.
        assertEquals("https://v/audio.mp4?a=1&b=2", InsAudioParser.extractAudioBaseUrl(mpd))
    }

    @Test
    fun noAudioSetOrBrokenXmlGivesNull() {
        // A manifest with only a video set, malformed XML and an empty string all give null.
        assertNull(InsAudioParser.extractAudioBaseUrl("<MPD><AdaptationSet contentType=\"video\"><BaseURL>x</BaseURL></AdaptationSet></MPD>"))
        assertNull(InsAudioParser.extractAudioBaseUrl("<MPD><unclosed>"))
        assertNull(InsAudioParser.extractAudioBaseUrl(""))
    }

    @Test
    fun musicInfoBecomesOneAudioNode() {
        // music_asset_info supplies the id, the download URL, the cluster id, the cover and the
        // artist. music_consumption_info is present but empty.
        val json = """{"metadata":{"music_info":{
            "music_asset_info":{"id":"m1","cover_artwork_uri":"https://c/cover","progressive_download_url":"https://a/song.m4a","audio_cluster_id":"c1","display_artist":"Artist"},
            "music_consumption_info":{}}}}"""
        val post = InsAudioParser.parseMusicMetadata(json)!!
        assertEquals("m1", post.basicInfo!!.id)
        val node = post.nodes!!.single()
        // The single node is an audio node: progressive_download_url becomes its mediaUrl and
        // audio_cluster_id its itemId.
        assertEquals(true, node.isAudio)
        assertEquals("https://a/song.m4a", node.mediaUrl)
        assertEquals("c1", node.itemId)
        // Without ig_artist the artist name and the cover stand for the profile.
        assertEquals("Artist", post.userProfile!!.fullName)
        assertEquals("https://c/cover", post.userProfile!!.profilePicUrl)
    }

    @Test
    fun originalSoundIsReadWhenNoMusicAsset() {
        // music_info is empty, so original_sound_info is read: audio_asset_id becomes the item id,
        // and ig_artist's username fills the profile.
        val json = """{"metadata":{"music_info":{},"original_sound_info":{"audio_asset_id":"o1","progressive_download_url":"https://a/o.m4a",
            "ig_artist":{"username":"maker","pk_id":"77"}}}}"""
        val post = InsAudioParser.parseMusicMetadata(json)!!
        assertEquals("o1", post.nodes!!.single().itemId)
        assertEquals("maker", post.userProfile!!.userName)
        // Metadata with neither music_info nor original_sound_info gives null.
        assertNull(InsAudioParser.parseMusicMetadata("""{"metadata":{}}"""))
    }
}
