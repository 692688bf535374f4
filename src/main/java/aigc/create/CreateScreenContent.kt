package aigc.create

import androidx.compose.runtime.Composer

import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity

import navigation.ActivityCallback

import picker.ImagePickerHost

class CreateScreenContent(
    val activity: AigcCreateActivity,
    val templateId: String,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Composition is skipped only when the change bits allow it. Otherwise composer.l() keeps
        // the earlier output.
        if (composer.C(changed and 1, changed and 3 != 2)) {
            val vm = activity.createViewModel
            val activityChanged = composer.L(activity)
            var onBack = composer.I()
            val empty = Composer.a_2.a
            // Callbacks are cached in the slot table, so the screen sees stable references across
            // recompositions.
            if (activityChanged || onBack === empty) {
                onBack = ActivityCallback(activity, 2)
                composer.D(onBack)
            }
            // This is keyed on both templateId and the activity, so a change to either rebuilds
            // the action with the current values.
            val changeClickChanged = composer.p(templateId) or composer.L(activity)
            var onChangeClick = composer.I()
            if (changeClickChanged || onChangeClick === empty) {
                onChangeClick = ChangeImageClickAction(activity, templateId)
                composer.D(onChangeClick)
            }
            val generateChanged = composer.p(templateId) or composer.L(activity)
            var onGenerate = composer.I()
            if (generateChanged || onGenerate === empty) {
                onGenerate = CreateActivityAction(0, templateId, activity)
                composer.D(onGenerate)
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
            // The picker host is composed on every run of this body next to the screen, with the
            // picker the activity holds.
            ImagePickerHost.Content(activity.imagePicker, composer, 0)
        } else {
            composer.l()
        }
    }
}
