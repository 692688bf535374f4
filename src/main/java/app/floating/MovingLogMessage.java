package app.floating;

import w40.a_2;

/**
 * The message is built only when invoked, e.g. speed 1.5 gives "isMoving: 1.5".
 */
public final class MovingLogMessage implements a_2 {
    public final float speed;

    public MovingLogMessage(float f) {
        this.speed = f;
    }

    @Override
    public final Object invoke() {
        return "isMoving: " + this.speed;
    }
}
