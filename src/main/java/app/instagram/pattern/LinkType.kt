/*
 * The link kinds the parser tells apart, reported by their lowercase names.
 */
package app.instagram.pattern

enum class LinkType { POST, REEL, STORY, AUDIO, PICUKI, PROFILE, HOMEPAGE, OTHER }
