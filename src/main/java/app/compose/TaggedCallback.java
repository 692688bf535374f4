/*
 * One Function1 class whose type selects the job. Type 0 places a stored Placeable at 0,0 in the
 * given PlacementScope. Type 1 formats a SerialDescriptor element for an index. Any other type
 * logs a preview_click_speed event, sets the playback speed through a PreviewLayoutController, and
 * pauses the current item.
 */
package app.compose;

import android.os.Bundle;
import app.download.EventAgent;
import app.zenroto.ui.PreviewLayoutController;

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
                    androidx.compose.ui.layout.Placeable placeable = (androidx.compose.ui.layout.Placeable) obj;
                    ((androidx.compose.ui.layout.Placeable.PlacementScope) o).place(placeable, 0, 0, 0f);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // Example: if element 0 is named id and its descriptor's serial name is
                    // kotlin.Int, the result is "id: kotlin.Int".
                    int index = (Integer) o;
                    // Builds "<element name>: <element serial name>" for the given index.
                    return ((kotlinx.serialization.descriptors.SerialDescriptor) obj).getElementName(index) + ": " + ((kotlinx.serialization.descriptors.SerialDescriptor) obj).getElementDescriptor(index).getSerialName();
                }
            default:
                {
                    PreviewLayoutController previewController = (PreviewLayoutController) obj;
                    // o must be a Float here; the speed is passed on without a range check.
                    float speed = (Float) o;
                    EventAgent sink = EventAgent.INSTANCE;
                    Bundle bundle = new Bundle();
                    // The event carries the controller's getFromTag() value under the key "type".
                    bundle.putString("type", previewController.getFromTag());
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    // The event is logged before the speed changes, so it is recorded even if the
                    // later calls throw.
                    EventAgent.logEvent("preview_click_speed", bundle);
                    // The shared speed is written before the current item applies it.
                    previewController.activity.getPlayerConfig().getInstance().setSpeed(speed);
                    previewController.pauseCurrentItem();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
