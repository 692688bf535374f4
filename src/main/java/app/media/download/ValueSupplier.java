/*
 * Supplies a value chosen by kind: a fixed prefix text, Unit, a new HashMap, or a new Gson for any
 * other kind.
 */
package app.media.download;

import com.google.gson.Gson;

import kotlin.Unit;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return "Check media track ";
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2: {
                // Kinds 2 and 3 build a fresh object on each call, and nothing is cached.
                return new HashMap<>();
            }
            default: {
                return new Gson();
            }
        }
    }
}
