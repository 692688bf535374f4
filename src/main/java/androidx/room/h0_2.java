package androidx.room;

import collections.Processor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sqlite.DatabaseConnection;

/**
 * One-argument function whose behaviour depends on the kind. For kind 0 it runs RoomDatabase.a
 * with the captured function and the argument cast to a DatabaseConnection. For any other kind it
 * passes the argument to Processor.process together with the captured processor.
 */
public final class h0_2 implements Function1 {
    public final int b;
    public final Object c;

    public h0_2(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.b) {
            case 0:
                return RoomDatabase.a((Function0) this.c, (DatabaseConnection) obj);
            default:
                return Processor.process((Processor) this.c, obj);
        }
    }
}
