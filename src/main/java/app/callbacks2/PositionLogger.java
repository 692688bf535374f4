/*
 * Function0 that returns a2_2.e of the receiver for variant 0. Otherwise it builds a log line with
 * a layout node's offset inside its parent and its size.
 */
package app.callbacks2;

import com.inmobi.media.a2_2;

import androidx.compose.ui.layout.LayoutCoordinates;

import strings.StringFormatter;

import geometry.OffsetText;

import app.media4.SizeText;

import kotlin.jvm.functions.Function0;

public final class PositionLogger implements Function0 {
    public final int variant;
    public final Object receiver;

    public PositionLogger(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return a2_2.e((a2_2) this.receiver);
            default:
                LayoutCoordinates coordinates = (LayoutCoordinates) this.receiver;
                LayoutCoordinates parent = coordinates.getParent();
                // With no parent the offset falls back to the packed value 0L, which is the zero
                // offset, so the log line still forms.
                return StringFormatter.concat("onGloballyPositioned： ", OffsetText.format(parent != null ? parent.positionOf(coordinates, 0L) : 0L), ", ", SizeText.format(coordinates.getSize()));
        }
    }
}
