/*
 * Handles a change-image click. It resolves a template type, logs a "done_change_image_click"
 * event with the selected image's source and the resolved event type, and then, if the context is
 * an Activity, asks the gallery permission view model to run a CallbackRunner of kind 0 that
 * carries the event type. When the context is not an Activity, only the event is logged.
 */
package app.home;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import aigc.hottemplate.AigcHotTemplateViewModel;
import aigc.picker.ui.AigcGalleryPermissionViewModel;
import app.aigc.AigcTemplateType;
import app.download.EventAgent;
import app.init2.AppDependencyProvider;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

import java.util.List;

public final class ImageChangeClickRunner implements kotlin.jvm.functions.Function0 {
    public final AigcHotTemplateViewModel templateState;
    public final Context context;
    public final MutableState selectedImage;
    public final AigcGalleryPermissionViewModel activityLauncher;
    /**
     * Passed as the target of CallbackRunner kind 0, which casts it to f.p_2 and hands it an
     * AigcMediaPickerInput tagged "done_change" with the event type.
     */
    public final f.p_2 listener;

    public ImageChangeClickRunner(AigcHotTemplateViewModel aigcHotTemplateViewModel, Context context, MutableState mutableState, AigcGalleryPermissionViewModel aigcGalleryPermissionViewModel, f.p_2 launcher) {
        this.templateState = aigcHotTemplateViewModel;
        this.context = context;
        this.selectedImage = mutableState;
        this.activityLauncher = aigcGalleryPermissionViewModel;
        this.listener = launcher;
    }

    @Override
    public final Object invoke() {
        AigcHotTemplateViewModel aigcHotTemplateViewModel = this.templateState;
        AigcDisplayTemplate selected = aigcHotTemplateViewModel.selectedTemplate();
        Activity activity = null;
        String templateType;
        // Falls back to the first listed template when none is selected
        if (selected == null || (templateType = selected.getTemplateType()) == null) {
            // The list comes from the current state value. firstOrNull gives null for an empty
            // list, which leaves templateType null.
            AigcDisplayTemplate first = (AigcDisplayTemplate) kotlin.collections.CollectionsKt.firstOrNull((List) aigcHotTemplateViewModel.templateList.state.getValue());
            if (first != null) {
                templateType = first.getTemplateType();
            } else {
                templateType = null;
            }
        }
        AigcTemplateType.Companion.getClass();
        kotlin.Pair[] params = new kotlin.Pair[2];
        // resolveEventLogType receives the raw template type, possibly null. Its result is both
        // logged and passed to the callback.
        String eventType = AigcTemplateType.Companion.resolveEventLogType(templateType);
        AppDependencyProvider appDependencyProvider = EventAgent.provider;
        // The cast throws if the state holds a non-String value. A null value is logged as null.
        String from = (String) this.selectedImage.getValue();
        params[0] = new kotlin.Pair<>("from", from);
        params[1] = new kotlin.Pair<>("type", eventType);
        EventAgent.logEvent("done_change_image_click", q4.c_2.b(params));
        Context context = this.context;
        // A context that is not an Activity, such as the Application, skips the gallery step.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity != null) {
            CallbackRunner callback = new CallbackRunner(0, this.listener, eventType);
            // The listener is reached only through tryRunWithGalleryAccess, so whether and when it
            // runs depends on that call.
            this.activityLauncher.tryRunWithGalleryAccess(activity, callback);
        }
        return kotlin.Unit.INSTANCE;
    }
}
