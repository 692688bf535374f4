/*
 * init stores the Application and registers lifecycle callbacks that track the newest created or
 * resumed activity. Every context getter returns that same Application. Every activity getter
 * reads the weak reference and can return null. Reading the Application before init throws,
 * because the field is lateinit. The many aliases and JvmName getters give Kotlin and Java callers
 * different names for these same two values, so any of them can be used.
 */
package com.android.now.appcontext

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Holds the Application that [init] is given, and the activity last created or resumed.
 */
class AppContextHolder {

    companion object {
        private lateinit var application0: Application

        /**
         * Weak, so a finished activity is never kept alive; cleared when that activity is destroyed.
         */
        var activityRef: WeakReference<Activity>? = null
            /**
             * Only the lifecycle callbacks change it.
             */
            private set

        /**
         * Calling init again replaces the Application and registers a second set of callbacks
         * alongside the first.
         */
        fun init(application: Application) {
            application0 = application
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // Creation also sets the reference, so an activity counts as current before
                    // its first resume.
                    activityRef = WeakReference(activity)
                }

                override fun onActivityStarted(activity: Activity) {}

                override fun onActivityResumed(activity: Activity) {
                    // Returning to an older activity makes it current again when it resumes.
                    activityRef = WeakReference(activity)
                }

                override fun onActivityPaused(activity: Activity) {}

                override fun onActivityStopped(activity: Activity) {}

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

                override fun onActivityDestroyed(activity: Activity) {
                    // Identity check: destroying a background activity leaves the newer current
                    // one in place.
                    if (activityRef?.get() === activity) activityRef = null
                }
            })
        }

        val app: Application get() = application0
        val application: Application get() = application0
        val instance: Context get() = application0
        val appContextLateInit: Context get() = application0

        /**
         * JvmName is needed here and on the similar getters below. Each property's default getter
         * name (getAppContext, getContext, getCurrentActivity, getCurrentContext) is already taken
         * by a function. Java sees the names ending in Value instead.
         */
        @get:JvmName("appContextValue")
        val appContext: Context get() = application0

        @get:JvmName("contextValue")
        val context: Context get() = application0

        fun getAppContext(): Context = application0
        fun getContext(): Context = application0
        fun appContext(): Context = application0
        fun get(): Context = application0
        fun a(): Context = application0
        fun defaultContext(): Context = application0

        @get:JvmName("currentActivityValue")
        val currentActivity: Activity? get() = activityRef?.get()

        /**
         * Null before any activity is created, after the current one is destroyed, or once the
         * weak referent has been collected.
         */
        fun currentActivity(): Activity? = activityRef?.get()
        fun getCurrentActivity(): Activity? = activityRef?.get()
        fun getActivity(): Activity? = activityRef?.get()
        fun current(): Activity? = activityRef?.get()
        fun b(): Activity? = activityRef?.get()

        @get:JvmName("currentContextValue")
        val currentContext: Context? get() = activityRef?.get()

        fun currentContext(): Context? = activityRef?.get()
        fun getCurrentContext(): Context? = activityRef?.get()
    }

    /** Static access for Java callers. */
    object AppContextCompanion {
        /**
         * JvmStatic makes these real static methods, callable as AppContextCompanion.getContext()
         * from Java.
         */
        @JvmStatic
        fun getContext(): Context = Companion.getAppContext()

        @JvmStatic
        fun getAppContext(): Context = Companion.getAppContext()
    }

    /**
     * Another static alias for Java that returns the same Application context.
     */
    object ContextAccessor {
        @JvmStatic
        fun getContext(): Context = Companion.getAppContext()
    }
}
