package androidx.room;

/**
 * Runs the wrapped task and then calls c.a(), even when the task throws, so that call is never
 * skipped.
 */
public final class z0_2 implements Runnable {
    public final Runnable b;
    public final a1_2 c;

    public z0_2(Runnable b, a1_2 c) {
        this.b = b;
        this.c = c;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.b.run();
        } finally {
            this.c.a();
        }
    }
}
