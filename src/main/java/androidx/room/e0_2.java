/*
 * Pairs one captured object with an integer kind to make a no-argument function, and invoke
 * branches on the kind to run one of seven unrelated actions: a database call, a state read, UI
 * callbacks, or building a log message. The kind set at construction must match the runtime type
 * of the captured object, because each branch casts it without checking.
 */
package androidx.room;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.core.AppLauncher;

import app.download.EventAgent;

import app.download2.CommonJsHolder;

import app.events.GuideType;

import aigc.picker.ui.AigcMediaPickerViewModel;

import floating.wrapper.HowToUseWrapper;

import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class e0_2 implements Function0 {
    public final int b;
    public final Object c;

    public e0_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.b;
        Object obj = this.c;
        // Kinds 0 and 1 return what the callee returns, and 2 through 5 return Unit. Any other
        // kind, for example 6, treats the object as a File and returns a message with its absolute
        // path.
        switch (kind) {
            case 0:
                return RoomDatabase.d((Runnable) obj);
            case 1:
                return ((MutableState) obj).getValue();
            case 2:
                HowToUseWrapper wrapper = (HowToUseWrapper) obj;
                wrapper.resetType();
                if (HvlaFloatingTrialManager.enabled) {
                    EventAgent.logEvent("hvla_float_dialog_openins_click", null);
                }
                AppLauncher.openInstagramFrom(wrapper.service, GuideType.FLOATING_HOW_TO_USE, null);
                return Unit.INSTANCE;
            case 3:
                Activity activity = ((CommonJsHolder) obj).activity;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 4:
                ((AigcMediaPickerViewModel) obj).pendingSelectionState.setValue(null);
                return Unit.INSTANCE;
            case 5:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                return "[Thumb] extractFirstFrame success: " + ((File) obj).getAbsolutePath();
        }
    }
}
