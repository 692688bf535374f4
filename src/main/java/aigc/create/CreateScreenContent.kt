/*
 * Composes the AI creation screen for an activity and a template id. It remembers the back,
 * change-image and generate callbacks in the composer, passes them with the activity's view model
 * to AigcCreateScreen.Screen, and then emits the image picker host for the activity's picker.
 */
package aigc.create

import androidx.compose.runtime.Composer

import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity

import app.bootstrap.ActivityCallback

import picker.ImagePickerHost

class CreateScreenContent(
    val activity: AigcCreateActivity,
    val templateId: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Composition is skipped only when the change bits allow it. Otherwise composer.skipToGroupEnd() keeps
        // the earlier output.
        if (composer.C(changed and 1, changed and 3 != 2)) {
            val vm = activity.createViewModel
            val activityChanged = composer.changedInstance(activity)
            var onBack = composer.rememberedValue()
            val empty = Composer.a_2.a
            // The back callback depends only on the activity instance, so it is rebuilt only when
            // that instance changes or the slot is empty.
            if (activityChanged || onBack === empty) {
                onBack = ActivityCallback(activity, 2)
                composer.updateRememberedValue(onBack)
            }
            // The non-short-circuit or runs both change checks every time, so each one consumes
            // its slot even when the first already reports a change.
            val changeClickChanged = composer.changed(templateId) or composer.changedInstance(activity)
            var onChangeClick = composer.rememberedValue()
            if (changeClickChanged || onChangeClick === empty) {
                onChangeClick = ChangeImageClickAction(activity, templateId)
                composer.updateRememberedValue(onChangeClick)
            }
            val generateChanged = composer.changed(templateId) or composer.changedInstance(activity)
            var onGenerate = composer.rememberedValue()
            if (generateChanged || onGenerate === empty) {
                onGenerate = CreateActivityAction(0, templateId, activity)
                composer.updateRememberedValue(onGenerate)
            }
            @Suppress("UNCHECKED_CAST")
            AigcCreateScreen.Screen(
                vm,
                onBack as () -> Unit,
                onChangeClick as () -> Unit,
                onGenerate as () -> Unit,
                composer,
                0,
            )
            // The host receives the same activity.imagePicker that ChangeImageClickAction calls
            // pickImage on.
            ImagePickerHost.Content(activity.imagePicker, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
