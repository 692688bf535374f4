/*
 * Formats isMoving: followed by the stored speed, using Java's float-to-string conversion; for
 * example, 1.5 yields isMoving: 1.5.
 */
package app.floating;

import kotlin.jvm.functions.Function0;

public final class MovingLogMessage implements Function0 {
    public final float speed;

    public MovingLogMessage(float f) {
        this.speed = f;
    }

    @Override
    public final Object invoke() {
        return "isMoving: " + this.speed;
    }
}
