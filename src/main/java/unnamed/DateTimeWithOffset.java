/*
 * An immutable time of day paired with a fixed UTC offset. For ChronoField, reads, ranges and
 * changes go to the time part, except OFFSET_SECONDS, which the offset answers; other fields and
 * units delegate to their own methods. Arithmetic and with calls return new instances through
 * withComponents, which returns this when nothing changed. Ordering is by the instant on a common
 * UTC timeline, with ties broken by local time. Serialization goes through a proxy object.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.Serializable;

public final class DateTimeWithOffset extends MathUtils implements TemporalAdjuster, TemporalAccessor, Comparable, Serializable {
    public static final int ZERO;
    public final TimeFields dateTime;
    public final ZoneOffset offset;

    static {
        ZERO = 0;
        TimeFields midnight = TimeFields.MIDNIGHT;
        ZoneOffset utc = ZoneOffset.UTC;
        new DateTimeWithOffset(midnight, utc);
        TimeFields noon = TimeFields.NOON;
        ZoneOffset min = ZoneOffset.MIN;
        new DateTimeWithOffset(noon, min);
    }

    public DateTimeWithOffset(TimeFields dateTime, ZoneOffset offset) {
        super(0);
        // Both parts are required. A null time is reported before the offset is checked.
        Preconditions.requireNonNull(dateTime, "time");
        this.dateTime = dateTime;
        Preconditions.requireNonNull(offset, "offset");
        this.offset = offset;
    }

    private Object writeReplace() {
        // Java serialization writes the returned SerializationProxy in place of this object, so
        // these fields are never written directly.
        return new SerializationProxy((byte) 66, this);
    }

    private Object readResolve() throws InvalidObjectException {
        // A stream that holds this class directly, rather than the proxy, fails to deserialize
        // here.
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    @Override
    public TemporalRange getRange(TemporalField field) {
        if (field instanceof ChronoField) {
            // OFFSET_SECONDS takes its fixed range from the field itself. All other ChronoFields
            // are ranged by the time part.
            if (field == ChronoField.OFFSET_SECONDS) {
                return ((ChronoField) field).range;
            }
            return dateTime.getRange(field);
        }
        return field.rangeRefinedBy(this);
    }

    @Override
    public boolean isSupported(TemporalField field) {
        if (field instanceof ChronoField) {
            // Supported ChronoFields are the time-based ones plus OFFSET_SECONDS, so date fields
            // give false. A null field also gives false through the != null check.
            return ((ChronoField) field).isTimeBased() || field == ChronoField.OFFSET_SECONDS;
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public long getLong(TemporalField field) {
        if (field instanceof ChronoField) {
            if (field == ChronoField.OFFSET_SECONDS) {
                // For example, an offset of +02:00 returns 7200.
                return offset.totalSeconds;
            }
            // Any other ChronoField, including an unsupported date field, is passed to the time
            // part, which decides whether to throw.
            return dateTime.getLong(field);
        }
        return field.getFrom(this);
    }

    @Override
    public DateTimeWithOffset plus(long amountToAdd, TemporalUnit unit) {
        if (unit instanceof ChronoUnit) {
            // A ChronoUnit changes only the time; the offset stays the same.
            return withComponents(dateTime.plus(amountToAdd, unit), offset);
        }
        // A custom unit adds itself, and the result must be this class or the cast fails.
        return (DateTimeWithOffset) unit.addTo(this, amountToAdd);
    }

    @Override
    public TemporalAdjuster with(long newValue, TemporalField field) {
        if (field instanceof ChronoField) {
            ChronoField offsetSeconds = ChronoField.OFFSET_SECONDS;
            TimeFields time = this.dateTime;
            if (field == offsetSeconds) {
                ChronoField chronoField = (ChronoField) field;
                // The new offset is range-checked before conversion, and an out-of-range value
                // throws. The time is kept as it is.
                return withComponents(time, ZoneOffset.ofTotalSeconds(chronoField.range.checkValidValue(newValue, chronoField)));
            }
            return withComponents(time.with(newValue, field), offset);
        }
        return (DateTimeWithOffset) field.adjustInto(this, newValue);
    }

    public final DateTimeWithOffset withComponents(TimeFields time, ZoneOffset offset) {
        // The time is compared by identity and the offset by equality. A distinct TimeFields with
        // an equal value still produces a new instance.
        if (dateTime == time && this.offset.equals(offset)) {
            return this;
        }
        return new DateTimeWithOffset(time, offset);
    }

    @Override
    public TemporalAdjuster adjustInto(TimeOfDay temporal) {
        // Hands this object to the target's with method, so the target decides which parts it
        // takes.
        return (DateTimeWithOffset) temporal.with(this);
    }

    @Override
    public TemporalAdjuster normalizeInto(TemporalAdjuster temporal) {
        ChronoField chronoField = ChronoField.NANO_OF_DAY;
        TemporalAdjuster adjusted = temporal.with(dateTime.toNanoOfDay(), chronoField);
        ChronoField offsetSeconds = ChronoField.OFFSET_SECONDS;
        // Writes nano-of-day first and then the offset seconds, so the target must support both
        // fields. For example, 10:30 at +01:00 writes 37,800,000,000,000 nanos and then 3600
        // seconds.
        return adjusted.with(offset.totalSeconds, offsetSeconds);
    }

    @Override
    public Object query(TemporalQuery query) {
        // Precision, offset/zone and local-time queries are answered directly. Chronology, zone id
        // and local date return null, and any other query goes to the superclass.
        if (query == SyncLogger.PRECISION) {
            return ChronoUnit.NANOS;
        }
        if (query == SyncLogger.OFFSET || query == SyncLogger.ZONE) {
            return offset;
        }
        if (query == SyncLogger.LOCAL_TIME) {
            return dateTime;
        }
        if (query == SyncLogger.CHRONOLOGY || query == SyncLogger.ZONE_ID || query == SyncLogger.LOCAL_DATE) {
            return null;
        }
        return super.query(query);
    }

    @Override
    public int compareTo(Object o) {
        DateTimeWithOffset other = (DateTimeWithOffset) o;
        ZoneOffset otherOffset = other.offset;
        TimeFields otherTime = other.dateTime;
        ZoneOffset thisOffset = offset;
        boolean equals = thisOffset.equals(otherOffset);
        TimeFields thisTime = dateTime;
        // With equal offsets the local times compare directly, with no conversion.
        if (equals) {
            return thisTime.compareTo(otherTime);
        }
        // Each value becomes UTC nanos as time minus offset. For example, 10:00+02:00 gives 8h and
        // 09:00+00:00 gives 9h, so the first sorts earlier.
        int i = Preconditions.compare(thisTime.toNanoOfDay() - ((long) thisOffset.totalSeconds) * 1000000000L, otherTime.toNanoOfDay() - ((long) other.offset.totalSeconds) * 1000000000L);
        // On an instant tie, local time decides. 10:00+01:00 and 09:00+00:00 are both 9h UTC, and
        // the first sorts later.
        if (i == 0) {
            return thisTime.compareTo(otherTime);
        }
        return i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DateTimeWithOffset) {
            DateTimeWithOffset other = (DateTimeWithOffset) obj;
            // Both parts must match, so two values at the same instant with different offsets are
            // unequal.
            if (dateTime.equals(other.dateTime) && offset.equals(other.offset)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = dateTime.hashCode();
        // XORs the offset's second count into the hash of the time.
        return hashCode ^ offset.totalSeconds;
    }

    @Override
    public String toString() {
        // The offset id is appended directly, with no separator.
        return dateTime.toString() + offset.id;
    }

    @Override
    public TemporalAdjuster minus(long amountToSubtract, TemporalUnit unit) {
        DateTimeWithOffset result = this;
        long amountToAdd;
        // Long.MIN_VALUE cannot be negated, so it is applied in two steps
        if (amountToSubtract == Long.MIN_VALUE) {
            // Adding MAX_VALUE and then 1 adds 2^63 in total, which is the negation of MIN_VALUE.
            result = plus(Long.MAX_VALUE, unit);
            amountToAdd = 1L;
        } else {
            amountToAdd = -amountToSubtract;
        }
        return result.plus(amountToAdd, unit);
    }

}
