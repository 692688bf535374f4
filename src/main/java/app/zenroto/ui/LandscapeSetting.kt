/*
 * current() copies the volatile flag into an immutable State; a later change never alters a State
 * already handed out.
 */
package app.zenroto.ui

/**
 * Whether a video opened from History waits for landscape before it plays. Off unless [enabled]
 * is set; nothing in the app sets it yet.
 */
object LandscapeSetting {

    class State(val enabled: Boolean)

    @Volatile
    var enabled = false

    fun current(): State = State(enabled)
}
