/*
 * One Function1 class serves two handlers chosen by kind. Kind 0 treats target as a
 * PreviewLayoutController and the argument as a Float speed. It logs a preview_click_speed event
 * tagged with the controller's from tag, sets that speed on the player, then pauses the current
 * item. Any other kind stores the argument into target, which must be a MutableState.
 */
package app.zenroto.ui;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import app.download.EventAgent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SpeedOrStateHandler implements Function1 {
    public final int kind;
    public final Object target;

    public SpeedOrStateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                PreviewLayoutController controller = (PreviewLayoutController) this.target;
                float speed = (Float) object;
                Bundle bundle = new Bundle();
                bundle.putString("type", controller.getFromTag());
                EventAgent.logEvent("preview_click_speed", bundle);
                controller.activity.getPlayerConfig().getInstance().setSpeed(speed);
                controller.pauseCurrentItem();
                return Unit.INSTANCE;
            }
            default:
                ((MutableState) this.target).setValue(object);
                return Unit.INSTANCE;
        }
    }
}
