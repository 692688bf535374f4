/*
 * Lists the two kinds of view event: appearing and disappearing.
 */
package contentcapture

enum class ViewEventType {
    VIEW_APPEAR, VIEW_DISAPPEAR
}
