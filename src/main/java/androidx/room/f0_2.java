/*
 * Adapts RoomDatabase.c into a one-argument function bound to a fixed database, casting each
 * argument to d_2.
 */
package androidx.room;

import kotlin.jvm.functions.Function1;

public final class f0_2 implements Function1 {
    public final RoomDatabase b;

    public f0_2(RoomDatabase database) {
        this.b = database;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return RoomDatabase.c(this.b, (d_2) obj);
    }
}
