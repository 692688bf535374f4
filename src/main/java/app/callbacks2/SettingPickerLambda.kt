/*
 * A one-argument callback. Mode 0 forwards an InMobiNative to Pc.a. Any other mode handles a
 * settings UI event inside a SettingActivity. The event can pick the SD card folder, pick a custom
 * folder through the document tree picker, or update the auto-download row. Each event type runs
 * its own branch, and an event of any other type throws.
 */
package app.callbacks2

import android.content.Intent
import android.os.Build
import app.advert.AdvertHelper
import app.settings.list.DrawerCta
import app.storage4.StorageAccessHelper
import app.ui.handlers.ChooseFolderGuideCoroutine
import app.ui.handlers.DefinitionRunnable
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Pc
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SettingPickerLambda(private val target: Any, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val self = target as Pc
                val placement = p1 as InMobiNative
                return Pc.a(self, placement)
            }
            else -> {
                val self = target as SettingActivity
                val event = p1 as SettingsViewModel.UiEvent
                with(self) {
                    when (event) {
                        is SettingsViewModel.UiEvent.ChooseSdCardFolder -> {
                            // Throws NullPointerException if no tree path has been saved.
                            val savedTreePath = StorageAccessHelper.savedTreePath!!
                            // If the saved tree can no longer be read, the user is asked to pick
                            // it again; otherwise the SD card choice is stored at once.
                            if (!StorageAccessHelper.canAccessPath(this, savedTreePath)) {
                                val intent = StorageAccessHelper.createTreeIntent(this)
                                systemDocumentLauncher.launch(intent)
                            } else {
                                StorageAccessHelper.saveChosenTreePath("sdcard")
                            }
                        }

                        is SettingsViewModel.UiEvent.ChooseCustomFolder -> {
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                intent.action = Intent.ACTION_OPEN_DOCUMENT_TREE
                            }
                            // Ads are preloaded before the picker opens.
                            AdvertHelper.preloadAds()
                            customDocumentLauncher.launch(intent)

                            // The guide coroutine runs on a new main-thread scope, started right
                            // after the picker is launched.
                            MainScope().launch(block = ChooseFolderGuideCoroutine(2, null))
                        }

                        is SettingsViewModel.UiEvent.AutoDefinitionChange -> {
                            // AUTO_DOWNLOAD_VIDEO is a shared enum constant, so these field
                            // changes are seen everywhere it is used.
                            DrawerCta.AUTO_DOWNLOAD_VIDEO.apply {
                                descRedId = -1
                                desc = event.description
                                switchTouchAble = event.touchAble
                            }
                            // Posting queues the row refresh on the list's message queue, so it
                            // runs after the current event is handled.
                            binding.list.post(
                                DefinitionRunnable(this, DrawerCta.AUTO_DOWNLOAD_VIDEO, event)
                            )
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
        }
    }
}
