/*
 * Describes one rule for a time zone's yearly offset change: a month, a day indicator with an
 * optional weekday, a local time that may mean end of day, how that time is read, and the
 * standard, before and after offsets. read and write convert a rule to and from a binary form: one
 * packed int, then up to four extra ints only for values that do not fit their packed field. Java
 * serialization goes through Ser, and equals, hashCode and toString use all nine fields.
 */
package j$.time.zone;

import j$.time.DayOfWeek;
import j$.time.LocalTime;
import j$.time.Month;
import j$.time.ZoneOffset;
import j$.time.temporal.ChronoField;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Objects;

public final class ZoneOffsetTransitionRule implements Serializable {
    private static final long serialVersionUID = 6889046316657758795L;
    public final Month month;
    /**
     * Positive values name a day of the month, and negative values count back from the month's
     * end, with -1 as the last day. read accepts -28 to 31 and rejects 0.
     */
    public final byte dayOfMonthIndicator;
    /**
     * Null means the rule falls on the exact day. Otherwise the rule searches for this weekday
     * from the indicated day.
     */
    public final DayOfWeek dayOfWeek;
    public final LocalTime time;
    /**
     * When true the change happens at the end of the day, and time holds midnight.
     */
    public final boolean timeEndOfDay;
    public final TimeDefinition timeDefinition;
    public final ZoneOffset standardOffset;
    public final ZoneOffset offsetBefore;
    public final ZoneOffset offsetAfter;

    /**
     * Reverses write: it unpacks the int, reads any escaped values from the following ints, then
     * checks them before building the rule. Bad data ends in an exception, never in a rule.
     */
    public static ZoneOffsetTransitionRule read(DataInput in) throws IOException {
        // One packed int holds month, day, weekday, time, definition and the offset codes;
        // values that do not fit are stored in following ints
        int data = in.readInt();
        // Unsigned shifts are used because months from August on set the sign bit of the packed
        // int.
        Month month = Month.of(data >>> 28);
        // Bits 22 to 27 hold the day indicator plus 32, so a stored 31 decodes to -1.
        int dom = ((264241152 & data) >>> 22) - 32;
        // Bits 19 to 21 hold a weekday from 1 to 7, and 0 means no weekday.
        int dowByte = (3670016 & data) >>> 19;
        DayOfWeek dow = dowByte == 0 ? null : DayOfWeek.of(dowByte);
        // Bits 14 to 18 hold the whole hour, or 24 for end of day. A value of 31 means the time
        // follows as seconds of the day.
        int timeByte = (507904 & data) >>> 14;
        TimeDefinition defn = TimeDefinition.values()[(data & 12288) >>> 12];
        // The standard offset takes bits 4 to 11 as quarter hours plus 128, and the before and
        // after offsets take two bits each as half hours above standard. Example: 132 gives
        // (132-128)*900 = 3600, and a before code of 2 then gives 3600+3600 seconds.
        int stdByte = (data & 4080) >>> 4;
        int beforeByte = (data & 12) >>> 2;
        int afterByte = data & 3;
        LocalTime time;
        if (timeByte == 31) {
            long secsOfDay = (long) in.readInt();
            LocalTime localTime = LocalTime.MIN;
            // Rejects values outside 0 to 86399 before splitting them; for example, 5400 splits
            // into hour 1, minute 30, second 0.
            ChronoField.SECOND_OF_DAY.checkValidValue(secsOfDay);
            int hour = (int) (secsOfDay / 3600);
            long remainingSecs = secsOfDay - ((long) (hour * 3600));
            int minute = (int) (remainingSecs / 60);
            time = LocalTime.s(hour, minute, (int) (remainingSecs - ((long) (minute * 60))), 0);
        } else {
            // The modulo maps the end-of-day code 24 to hour 0, so end of day becomes midnight
            // plus the timeEndOfDay flag.
            int hour = timeByte % 24;
            LocalTime localTime = LocalTime.MIN;
            ChronoField.HOUR_OF_DAY.checkValidValue((long) hour);
            time = LocalTime.HOURS[hour];
        }
        // The extra ints are read in the order write emits them: time, standard, before, after.
        // The before and after codes are relative to the standard offset, so that offset must be
        // decoded first.
        ZoneOffset standardOffset = ZoneOffset.ofTotalSeconds(stdByte == 255 ? in.readInt() : (stdByte - 128) * 900);
        ZoneOffset before = ZoneOffset.ofTotalSeconds(beforeByte == 3 ? in.readInt() : standardOffset.getTotalSeconds() + (beforeByte * 1800));
        ZoneOffset after = ZoneOffset.ofTotalSeconds(afterByte == 3 ? in.readInt() : standardOffset.getTotalSeconds() + (afterByte * 1800));
        boolean timeEndOfDay = timeByte == 24;
        Objects.requireNonNull(month, "month");
        Objects.requireNonNull(time, "time");
        Objects.requireNonNull(defn, "timeDefnition");
        Objects.requireNonNull(standardOffset, "standardOffset");
        Objects.requireNonNull(before, "offsetBefore");
        Objects.requireNonNull(after, "offsetAfter");
        // The constructor does no checks, so they are done here. The day indicator must be -28 to
        // 31 but not 0, end of day is allowed only at midnight, and nanoseconds must be zero.
        if (dom < -28 || dom > 31 || dom == 0) {
            throw new IllegalArgumentException("Day of month indicator must be between -28 and 31 inclusive excluding zero");
        } else if (!timeEndOfDay || time.equals(LocalTime.MIDNIGHT)) {
            if (time.getNano() != 0) {
                throw new IllegalArgumentException("Time's nano-of-second must be zero");
            }
            return new ZoneOffsetTransitionRule(month, dom, dow, time, timeEndOfDay, defn, standardOffset, before, after);
        } else {
            throw new IllegalArgumentException("Time must be midnight when end of day flag is true");
        }
    }

    /**
     * Stores the values as given with no checks, so callers other than read must pass values that
     * are already valid.
     */
    public ZoneOffsetTransitionRule(Month month, int dayOfMonthIndicator, DayOfWeek dayOfWeek, LocalTime time, boolean timeEndOfDay, TimeDefinition timeDefinition, ZoneOffset standardOffset, ZoneOffset offsetBefore, ZoneOffset offsetAfter) {
        this.month = month;
        this.dayOfMonthIndicator = (byte) dayOfMonthIndicator;
        this.dayOfWeek = dayOfWeek;
        this.time = time;
        this.timeEndOfDay = timeEndOfDay;
        this.timeDefinition = timeDefinition;
        this.standardOffset = standardOffset;
        this.offsetBefore = offsetBefore;
        this.offsetAfter = offsetAfter;
    }

    /**
     * Direct deserialization is rejected; instances are rebuilt only from the Ser form.
     */
    private void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    /**
     * Serialization writes a Ser wrapper with type code 3 in place of this object.
     */
    private Object writeReplace() {
        return new Ser((byte) 3, this);
    }

    /**
     * Writes the packed int first. It then writes seconds of day, standard offset, before offset
     * and after offset, each only when its packed code is the escape value.
     */
    public final void write(DataOutput out) throws IOException {
        int secsOfDay;
        if (this.timeEndOfDay) {
            secsOfDay = 86400;
        } else {
            secsOfDay = this.time.toSecondOfDay();
        }
        int stdOffset = this.standardOffset.getTotalSeconds();
        int beforeDiff = this.offsetBefore.getTotalSeconds() - stdOffset;
        int afterDiff = this.offsetAfter.getTotalSeconds() - stdOffset;
        // 31, 255 and 3 mark values written as extra ints after the packed one
        int i = 31;
        // Only whole-hour times get a packed hour. For example, 01:30 is 5400 seconds, so its code
        // stays 31 and 5400 follows. End of day counts as 86400 and packs as 24.
        if (secsOfDay % 3600 == 0) {
            i = this.timeEndOfDay ? 24 : this.time.getHour();
        }
        int timeByte = i;
        // Quarter-hour offsets pack as quarters plus 128. Within the offset range of minus to plus
        // 18 hours that gives 56 to 200, clear of 255. Example: -18000 seconds gives -20+128 =
        // 108.
        int stdOffsetByte = stdOffset % 900 == 0 ? (stdOffset / 900) + 128 : 255;
        // Packs only a difference of 0, 1800 or 3600 seconds as codes 0 to 2. Anything else, such
        // as -3600, gets code 3 and the full offset is written.
        int beforeByte = (beforeDiff == 0 || beforeDiff == 1800 || beforeDiff == 3600) ? beforeDiff / 1800 : 3;
        int afterByte = (afterDiff == 0 || afterDiff == 1800 || afterDiff == 3600) ? afterDiff / 1800 : 3;
        DayOfWeek dayOfWeek2 = this.dayOfWeek;
        // Adding the fields works like ORing them, because each value stays inside its own bit
        // range. For example, day indicators -28 to 31 become 4 to 63, which fits six bits.
        out.writeInt((this.month.getValue() << 28) + ((this.dayOfMonthIndicator + 32) << 22) + ((dayOfWeek2 == null ? 0 : dayOfWeek2.getValue()) << 19) + (timeByte << 14) + (this.timeDefinition.ordinal() << 12) + (stdOffsetByte << 4) + (beforeByte << 2) + afterByte);
        if (timeByte == 31) {
            out.writeInt(secsOfDay);
        }
        if (stdOffsetByte == 255) {
            out.writeInt(stdOffset);
        }
        if (beforeByte == 3) {
            out.writeInt(this.offsetBefore.getTotalSeconds());
        }
        if (afterByte == 3) {
            out.writeInt(this.offsetAfter.getTotalSeconds());
        }
    }

    @Override
    public final boolean equals(Object otherRule) {
        if (otherRule == this) {
            return true;
        }
        if (otherRule instanceof ZoneOffsetTransitionRule) {
            ZoneOffsetTransitionRule other = (ZoneOffsetTransitionRule) otherRule;
            if (this.month == other.month && this.dayOfMonthIndicator == other.dayOfMonthIndicator && this.dayOfWeek == other.dayOfWeek && this.timeDefinition == other.timeDefinition && this.time.equals(other.time) && this.timeEndOfDay == other.timeEndOfDay && this.standardOffset.equals(other.standardOffset) && this.offsetBefore.equals(other.offsetBefore) && this.offsetAfter.equals(other.offsetAfter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Addition binds before the shift, so seconds of day plus one for end of day lands from
        // bit 15 up. The month, day, weekday (7 when absent) and definition sit in the lower bits,
        // and the three offset hashes are XORed in.
        int hash = ((((((this.month.ordinal() << 11) + ((this.dayOfMonthIndicator + 32) << 5)) + ((this.dayOfWeek == null
                ? 7 : this.dayOfWeek.ordinal()) << 2)) + this.timeDefinition.ordinal()) + (this.time.toSecondOfDay() + (this.timeEndOfDay
                ? 1 : 0) << 15)) ^ this.standardOffset.hashCode()) ^ this.offsetBefore.hashCode();
        return hash ^ this.offsetAfter.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as "TransitionRule[Gap +01:00 to +02:00, SUNDAY on or before last day
        // of MARCH at 01:00", followed by the definition and the standard offset.
        StringBuilder buf = new StringBuilder("TransitionRule[");
        StringBuilder sb = new StringBuilder();
        // A larger after offset is reported as a Gap. Equal or smaller offsets are reported as an
        // Overlap.
        sb.append(this.offsetAfter.totalSeconds - this.offsetBefore.totalSeconds > 0 ? "Gap " : "Overlap ");
        sb.append(this.offsetBefore);
        sb.append(" to ");
        sb.append(this.offsetAfter);
        sb.append(", ");
        buf.append(sb.toString());
        if (this.dayOfWeek != null) {
            if (this.dayOfMonthIndicator == -1) {
                buf.append(this.dayOfWeek.name());
                buf.append(" on or before last day of ");
                buf.append(this.month.name());
            } else if (this.dayOfMonthIndicator < 0) {
                buf.append(this.dayOfWeek.name());
                buf.append(" on or before last day minus ");
                buf.append((-this.dayOfMonthIndicator) - 1);
                buf.append(" of ");
                buf.append(this.month.name());
            } else {
                // Positive indicators search forward, as in "SUNDAY on or after MARCH 25".
                buf.append(this.dayOfWeek.name());
                buf.append(" on or after ");
                buf.append(this.month.name());
                buf.append(' ');
                buf.append(this.dayOfMonthIndicator);
            }
        } else {
            buf.append(this.month.name());
            buf.append(' ');
            buf.append(this.dayOfMonthIndicator);
        }
        buf.append(" at ");
        // End of day prints as 24:00 because time itself holds midnight.
        buf.append(this.timeEndOfDay ? "24:00" : this.time.toString());
        buf.append(" ");
        buf.append(this.timeDefinition);
        buf.append(", standard offset ");
        buf.append(this.standardOffset);
        buf.append(']');
        return buf.toString();
    }
}
