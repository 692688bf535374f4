/*
 * A process-wide singleton holding one flag. @Volatile makes a write from one thread visible to
 * reads on others without locking.
 */
package app.feature

/**
 * One app-wide feature switch, on until turned off. The browser's batch sheet and the wallpaper
 * page turn it off right before they open the download history.
 */
class FeatureFlagsHolder private constructor() {
    @Volatile
    var enabled: Boolean = true

    companion object {
        private val instance = FeatureFlagsHolder()

        @JvmStatic
        fun getInstance(): FeatureFlagsHolder = instance
    }
}
