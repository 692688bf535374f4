package config;

import format.FormatStructure;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModeSupplier implements Function0 {
    public final int variant;

    public ModeSupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Only variant 0 yields a TaskManager format; every other variant returns a fixed string,
        // so callers must check the type.
        switch (this.variant) {
            case 0:
                FormatBuilder builder = new TaskManager.Builder(new FormatStructure(0));
                FormatBuilders.addAlternatives(builder, new Function1[]{new AlternativeFormatAction(0)}, new PrimaryFormatAction(0));
                Unit unit = Unit.INSTANCE;
                return new TaskManager(builder.build());
            default:
                return "checkShow: ";
        }
    }
}
