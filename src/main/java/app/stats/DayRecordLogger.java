/*
 * Turns a day number captured at construction into record-day log text through
 * EnumFormatter.format.
 */
package app.stats;

import app.format.EnumFormatter;

public final class DayRecordLogger implements kotlin.jvm.functions.Function0 {
    public final int day;

    public DayRecordLogger(int day) {
        this.day = day;
    }

    @Override
    public final Object invoke() {
        return EnumFormatter.format(this.day, "recordDay: day: ");
    }
}
