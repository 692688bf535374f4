/*
 * Handles toggle changes on action rows by resolving the entry at the holder's current position.
 * Only AUTO_DOWNLOAD_VIDEO switched off has an effect. In that case it disables auto-download in
 * CommonDataStoreUtil, unchecks every definition option in the view model, stores definition -1
 * and posts a ChangeAutoDefinition event. Switching on, or any other entry, does nothing here.
 * Nothing runs without a listener or when the position is outside items.
 */
package app.settings.list

import android.widget.CompoundButton
import app.download.CommonDataStoreUtil
import com.android.now.appcontext.AppContextHolder
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel

class SwitchCheckListener(val holder: SettingItemAdapter.ActionViewHolder,
                          val adapter: SettingItemAdapter) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // SettingItemAdapter clears this listener before setting isChecked during bind, so this
        // check normally sees only user changes.
        if (holder.bindingAdapterPosition >= 0 && holder.bindingAdapterPosition < adapter.items.size) {
            adapter.listener?.let { clickHandle ->
                val cta = adapter.items[holder.bindingAdapterPosition]
                when (cta) {
                    ListEntry.AUTO_DOWNLOAD_VIDEO -> {
                        if (!isChecked) {
                            // The view model is reached through the listener's activity, not
                            // through the adapter.
                            val settingsViewModel =
                                clickHandle.activity.viewModel

                            // The stored settings are updated before the UI event is posted.
                            CommonDataStoreUtil.setAutoDownloadVideo(false)
                            // Uncheck every definition option
                            settingsViewModel.definitionOptions.value =
                                settingsViewModel.definitionOptions.value.map {
                                    // Each option is replaced through copy rather than changed in
                                    // place, so a new list is assigned to definitionOptions.
                                    it.copy(isChecked = false)
                                }
                            CommonDataStoreUtil.setAutoDownloadVideoDefinition(-1)
                            // checked is always false here, because this branch runs only
                            // when the switch is unchecked.
                            settingsViewModel.uiEvents.setValue(
                                SettingsViewModel.UiEvent.ChangeAutoDefinition(
                                    AppContextHolder.getAppContext().getString(R.string.auto_download_setting_des_new_new),
                                    false,
                                    isChecked
                                )
                            )
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
