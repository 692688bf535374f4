/*
 * Holds one mutable user id that is visible across threads.
 */
package app.unlock

/**
 * The account signed in to the company's user service. [userId] stays null until a login
 * succeeds; readers fall back to other ids then.
 */
class LoginUserConfig {
    /**
     * Volatile makes a write visible at once to reads on other threads.
     */
    @Volatile
    var userId: String? = null
}
