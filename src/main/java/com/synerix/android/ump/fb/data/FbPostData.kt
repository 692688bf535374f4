/*
 * Mutable holder for one parsed post's metadata and media URLs, filled field by field; every value
 * starts null, except duration, which starts at zero.
 */
package com.synerix.android.ump.fb.data

class FbPostData {
    var name: String? = null
    var author: String? = null
    var sdSrc: String? = null
    var hdSrc: String? = null
    var audioSrc: String? = null
    var duration = 0
    var thumbnailUrl: String? = null
    var imageUrl: String? = null
    var source: String? = null
    /**
     * Holds further URLs keyed by integer, beyond the sdSrc and hdSrc fields, and stays null until
     * it is assigned.
     */
    var otherQuality: HashMap<Int, String>? = null
    var parserType: String? = null

    override fun toString(): String {
        return "FbPostData(name=$name, author=$author, sdSrc=$sdSrc, hdSrc=$hdSrc, audioSrc=$audioSrc, duration=$duration, thumbnailUrl=$thumbnailUrl, imageUrl=$imageUrl, source=$source, otherQuality=$otherQuality, parserType=$parserType)"
    }
}
