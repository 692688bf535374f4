/*
 * A no-argument supplier whose mode picks the work on one captured object. Mode 1 finds the banner
 * ad container in a view. Mode 2 gets the HomeViewModel scoped to the fragment's activity. Mode 3
 * reads the forward_back argument. Mode 4 builds a bundle from the activity's lazy value. Mode 0
 * and modes above 4 print a Throwable's stack trace and return an error message.
 */
package app.callbacks2

import android.view.View
import androidx.core.os.bundleOf
import selnevia.instagram.video.downloader.photo.event.EventActivity
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer
import instagram.video.downloader.story.saver.ig.R
import app.home2.HomeFragment
import app.home.viewmodel.HomeViewModel
import app.web.browser.WebLinkFragment

class MultiCaseSupplier(private val target: Any, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {

            1 -> {
                val view = target as View
                // Returns null if the view tree has no view with this id.
                return view.findViewById<CustomBannerAdContainer>(R.id.adContainer)
            }

            2 -> {
                val fragment = target as HomeFragment
                val activity = fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                // The provider is built from the activity's store, so the fragment gets the same
                // HomeViewModel instance as anything else scoped to that activity.
                val provider = androidx.lifecycle.ViewModelProvider(
                    viewModelStore, defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras
                )
                val modelClass = HomeViewModel::class.java.kotlin
                // Local and anonymous classes have no qualified name, so they throw here.
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key follows the same format ViewModelProvider uses for its default key, so
                // this returns the instance a plain get on the class would return.
                return provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass
                ) as HomeViewModel
            }

            3 -> {
                val fragment = target as WebLinkFragment
                val arguments = fragment.arguments
                // Missing arguments or a missing key both give false.
                return arguments != null && arguments.getBoolean("forward_back")
            }

            4 -> {
                val activity = target as EventActivity
                // The lazy value must be a String, or this cast throws.
                val value = activity.ongoingLazy.value as String
                return bundleOf("from" to value)
            }

            else -> {
                val error = target as Throwable
                // The stack trace is printed before the message is built.
                error.printStackTrace()
                return "Error starting foreground service in onCreate: " + Unit
            }
        }
    }
}
