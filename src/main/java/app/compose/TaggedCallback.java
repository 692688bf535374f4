package app.compose;

import android.os.Bundle;
import app.download.EventAgent;
import app.zenroto.ui.PreviewLayoutController;

/**
 * Chosen by type. obj must have the type that the case expects, or the cast throws.
 */
public final class TaggedCallback implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final Object obj;

    public TaggedCallback(Object obj, int type) {
        this.type = type;
        this.obj = obj;
    }

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        Object obj = this.obj;
        switch (type) {
            case 0:
                {
                    n2.e1_2 placeable = (n2.e1_2) obj;
                    // The placeable is always placed at offset 0, 0.
                    n2.e1_2.a_2.d((n2.e1_2.a_2) o, placeable, 0, 0);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int index = (Integer) o;
                    // Builds "<f(index)>: <d(index).h()>" for the given index.
                    return ((l80.e_2) obj).f(index) + ": " + ((l80.e_2) obj).d(index).h();
                }
            default:
                {
                    PreviewLayoutController previewController = (PreviewLayoutController) obj;
                    float speed = (Float) o;
                    EventAgent sink = EventAgent.INSTANCE;
                    Bundle bundle = new Bundle();
                    bundle.putString("type", previewController.previewType);
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    // The click event is logged before the speed changes.
                    EventAgent.logEvent("preview_click_speed", bundle);
                    // The speed is written to the current player state before applySpeed is
                    // called.
                    previewController.activity.playerState.current().speed = speed;
                    previewController.applySpeed();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
