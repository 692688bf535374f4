/*
 * Fetches MainViewModel through a ViewModelProvider built on the SettingActivity's store, default
 * factory and extras, so calls share one instance while that store lives.
 */
package app.ui.handlers

import app.main.MainViewModel
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity

class SettingViewModelProvider(
    private val activity: SettingActivity,
) : () -> MainViewModel {
    override fun invoke(): MainViewModel {
        return androidx.lifecycle.ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras
        ).get(MainViewModel::class.java)
    }
}
