/*
 * Names the four edges of a screen, in start, top, end, bottom order.
 */
package app.download

enum class ScreenEdge {
    START, TOP, END, BOTTOM
}
