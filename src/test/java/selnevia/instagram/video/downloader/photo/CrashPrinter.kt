/*
 * Registered as a JUnit RunListener, so testRunStarted runs once before any test class. It
 * installs a default uncaught-exception handler that prints the thread name and stack trace the
 * way the JVM does.
 */
package selnevia.instagram.video.downloader.photo

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * A default crash handler before any test, as Android's runtime has one before the app starts: Firebase's start
 * installs Crashlytics' handler over the one it finds, and with none it exits the JVM on a crash of any thread.
 */
class CrashPrinter : RunListener() {
    override fun testRunStarted(description: Description?) =
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.print("Exception in thread \"${t.name}\" "); e.printStackTrace() }
}
