/*
 * Lists the four guide categories: story, reels, post and music.
 */
package app.guide

enum class GuideCategory {
    STORY, REELS, POST, MUSIC
}
