package aigc.create;

import androidx.compose.runtime.MutableState;

import base.Unit;

import functions.Function0;

import selnevia.instagram.video.downloader.photo.themes.config.ButtonConfig;

import resource.ResourceHandle;
import resource.ResourceSpec;

/**
 * kind 0 sets the state to TRUE. Kind 2 builds a new ResourceHandle on every call. The other kinds
 * return derived values or log text.
 */
public final class CreateStateSetter implements Function0 {
    public final int kind;
    public final Object target;

    public CreateStateSetter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // Resolved from the config on each call, not cached.
                return ButtonConfig.resolveTextDirection((ButtonConfig) this.target);
            case 2:
                ResourceSpec spec = (ResourceSpec) this.target;
                return new ResourceHandle(spec);
            default:
                return androidx.media3.transformer.c0_2.a("isLocalUriFileExist: filePath: ", (String) this.target);
        }
    }
}
