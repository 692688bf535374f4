/*
 * Two content tabs; SyncTabSelectionJob maps pager value 0 to POSTS and anything else to STORY.
 */
package app.batchdownload

enum class ContentTab {
    POSTS,
    STORY
}
