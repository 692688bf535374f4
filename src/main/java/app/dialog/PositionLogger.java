/*
 * Works as an on-demand message source, so the coordinates are read only when invoke runs. The
 * target must match kind, or the cast throws ClassCastException.
 */
package app.dialog;

import app.geometry.Offsets;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import strings.StringFormatter;
import app.unit.Sizes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 runs a Function0 target. Any other kind builds a position-and-size log string from
 * LayoutCoordinates.
 */
public final class PositionLogger implements Function0 {
    public final Object target;
    public final int kind;

    public PositionLogger(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function0 function0 = (Function0) target;
                function0.invoke();
                return Unit.INSTANCE;
            }
            default: {
                LayoutCoordinates nodeCoordinates = (LayoutCoordinates) target;
                // positionInParent returns the Offset packed into a long, which Offsets.format
                // turns into text. The size is formatted straight from the coordinates.
                long parentPosition = LayoutCoordinatesKt.positionInParent(nodeCoordinates);
                // The prefix ends in a full-width colon and a space. The position and size texts
                // are joined by ", ".
                return StringFormatter.concat("onGloballyPositioned： ", Offsets.format(parentPosition), ", ", Sizes.format(nodeCoordinates));
            }
        }
    }
}
