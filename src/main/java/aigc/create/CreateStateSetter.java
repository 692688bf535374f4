/*
 * Zero-argument action whose kind picks what happens to the captured target. It sets a
 * MutableState to true, resolves a button's text direction, wraps a ResourceSpec in a new
 * ResourceHandle, or builds a file-path log message.
 */
package aigc.create;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.themes.config.ButtonConfig;

import resource.ResourceHandle;
import resource.ResourceSpec;

public final class CreateStateSetter implements Function0 {
    public final int kind;
    public final Object target;

    public CreateStateSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                return ButtonConfig.resolveTextDirection((ButtonConfig) this.target);
            case 2:
                ResourceSpec spec = (ResourceSpec) this.target;
                // A new ResourceHandle is created on each call.
                return new ResourceHandle(spec);
            // Kind 3 and above use this branch; for example, "/a.mp4" yields "isLocalUriFileExist:
            // filePath: /a.mp4".
            default:
                return "isLocalUriFileExist: filePath: " + (String) this.target;
        }
    }
}
