/*
 * Names the three kinds of Instagram media: reels, posts and stories.
 */
package app.parse

enum class InsMediaKind {
    INS_REEL,
    INS_POST,
    INS_STORY
}
