/*
 * Top-level wrappers that let callers check a link's kind and name it without reaching into
 * InstagramLinkParser. Each passes its nullable URL straight through, so null handling is up to
 * the parser.
 */
package link

import app.instagram.pattern.InstagramLinkParser
import app.instagram.pattern.LinkType
import app.instagram.pattern.toLowerName

// Link checks the parse-failed sheet uses to tag a link; each defers to InstagramLinkParser.

fun isPostLink(url: String?): Boolean = InstagramLinkParser.isPostUrl(url)

fun isReelLink(url: String?): Boolean = InstagramLinkParser.isReelUrl(url)

fun isStoryLink(url: String?): Boolean = InstagramLinkParser.isStoryUrl(url)

fun isAudioLink(url: String?): Boolean = InstagramLinkParser.isAudioLink(url)

/** The lowercase type name used as an event tag, for example "reel". */
fun linkTypeName(type: LinkType): String = type.toLowerName()
