/*
 * Enumerates five kinds of launch target, from activities to callbacks.
 */
package app.remote

enum class LaunchTarget { ACTIVITY, BROADCAST, SERVICE, FOREGROUND_SERVICE, CALLBACK }
