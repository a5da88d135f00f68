package unnamed;

import android.widget.Button;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/**
 * The app's date helpers over ThreeTen (org.threeten.bp): the current date, conversions between
 * epoch milliseconds and date values, texts in the device's locale, and the date and time buttons
 * of the edit screens.
 *
 * Several screens keep an instance in a field (for example {@code lockState}) and call the helpers
 * through it; all of them are static, so both ways reach the same code.
 *
 * Zoned values ({@link ZonedDateTime}) hold a date in the zone the caller passes (the server's time
 * zone or the device's); local values ({@link LocalDateTime}) hold a wall-clock date and time.
 * Months are counted from 1.
 */
public class DateFactory {

    public DateFactory() {
    }

    // ---------------------------------------------------------------- now

    /** The current date and time of the device's zone. */
    public static LocalDateTime now() {
        // This local value carries no zone, unlike now(zone).
        return LocalDateTime.now();
    }

    /** The current date and time in {@code zone}. */
    public static ZonedDateTime now(ZoneId zone) {
        return ZonedDateTime.now(zone(zone));
    }

    /** The start of today in the device's zone. */
    public static LocalDateTime today() {
        return LocalDate.now().atStartOfDay();
    }

    /** The start of today in {@code zone}. */
    public static ZonedDateTime today(ZoneId zone) {
        // When a clock change skips midnight, ThreeTen's atStartOfDay(zone) moves to the first
        // valid time of that day.
        return LocalDate.now(zone(zone)).atStartOfDay(zone(zone));
    }

    /** The current date and time in {@code zone}. */
    public static ZonedDateTime currentDate(ZoneId zone) {
        return now(zone);
    }

    /**
     * The current date and time in {@code zone} as the number yyyyMMddHHmmss, the form the server
     * takes as {@code currentDateTime}.
     */
    public static long currentDateTime(ZoneId zone) {
        // The value has 14 digits, which fits in a long (at most 19), and numeric order matches
        // time order.
        return Long.parseLong(format(zone));
    }

    /** The current date and time in {@code zone} as the text yyyyMMddHHmmss. */
    public static String format(ZoneId zone) {
        // The zone's wall clock is used, so the same instant gives different numbers in different
        // zones.
        return ZonedDateTime.now(zone(zone)).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }

    // ---------------------------------------------------------------- epoch milliseconds -> zoned

    /** The instant {@code millis} in {@code zone}. */
    public static ZonedDateTime dateFromMillis(long millis, ZoneId zone) {
        // Any long is accepted, and negative values lie before 1970 UTC.
        return Instant.ofEpochMilli(millis).atZone(zone(zone));
    }

    /** See {@link #dateFromMillis}. */
    public static ZonedDateTime dateFromEpochMillis(long millis, ZoneId zone) {
        return dateFromMillis(millis, zone);
    }

    /** See {@link #dateFromMillis}. */
    public static ZonedDateTime toDate(long millis, ZoneId zone) {
        return dateFromMillis(millis, zone);
    }

    /** See {@link #dateFromMillis}. */
    public static ZonedDateTime getCalendarDate(long millis, ZoneId zone) {
        return dateFromMillis(millis, zone);
    }

    /** See {@link #dateFromMillis}. */
    public static ZonedDateTime getNow(long millis, ZoneId zone) {
        return dateFromMillis(millis, zone);
    }

    /** The start of the day that holds {@code millis} in {@code zone}. */
    public static ZonedDateTime toDateHolder(long millis, ZoneId zone) {
        // The calendar day is taken in zone and then started in the same zone, so 15:30 becomes
        // 00:00 of that day.
        return dateFromMillis(millis, zone).toLocalDate().atStartOfDay(zone(zone));
    }

    // ---------------------------------------------------------------- epoch milliseconds <-> local

    /** The wall-clock date and time of the instant {@code millis} in {@code zone}. */
    public static LocalDateTime fromMillis(long millis, ZoneId zone) {
        // The offset is dropped after the conversion, so the result has no zone.
        return dateFromMillis(millis, zone).toLocalDateTime();
    }

    /** See {@link #fromMillis}. */
    public static LocalDateTime fromEpochMillis(long millis, ZoneId zone) {
        return fromMillis(millis, zone);
    }

    /** See {@link #fromMillis}. */
    public static LocalDateTime timeFromMillis(long millis, ZoneId zone) {
        return fromMillis(millis, zone);
    }

    /** See {@link #fromMillis}. */
    public static LocalDateTime toChronology(long millis, ZoneId zone) {
        return fromMillis(millis, zone);
    }

    /** See {@link #fromMillis}. */
    public static LocalDateTime toTime(long millis, ZoneId zone) {
        return fromMillis(millis, zone);
    }

    /** The epoch milliseconds of the wall-clock value in {@code zone}. */
    public static long toEpochMillis(LocalDateTime dateTime, ZoneId zone) {
        // A wall-clock time skipped by a clock change moves forward by the gap. A time that occurs
        // twice takes the earlier offset.
        return dateTime.atZone(zone(zone)).toInstant().toEpochMilli();
    }

    /** See {@link #toEpochMillis}. */
    public static long toMillis(LocalDateTime dateTime, ZoneId zone) {
        return toEpochMillis(dateTime, zone);
    }

    /** See {@link #toEpochMillis}. */
    public static long toTimestamp(LocalDateTime dateTime, ZoneId zone) {
        return toEpochMillis(dateTime, zone);
    }

    /** See {@link #toEpochMillis}. */
    public static long timeToMillis(LocalDateTime dateTime, ZoneId zone) {
        return toEpochMillis(dateTime, zone);
    }

    // ---------------------------------------------------------------- building

    /** The given date and time in {@code zone}. */
    public static ZonedDateTime create(int year, int month, int day, int hour, int minute, int second, int nano, ZoneId zone) {
        // month runs from 1 to 12. Out-of-range values throw DateTimeException.
        return ZonedDateTime.of(year, month, day, hour, minute, second, nano, zone(zone));
    }

    /** See {@link #create}. */
    public static ZonedDateTime getLocalDate(int year, int month, int day, int hour, int minute, int second, int nano, ZoneId zone) {
        return create(year, month, day, hour, minute, second, nano, zone);
    }

    /** Like {@link #create}, with the date given day first. */
    public static ZonedDateTime of(int day, int month, int year, int hour, int minute, int second, int nano, ZoneId zone) {
        // Only the argument order differs: day, month, year are passed on as year, month, day.
        return create(year, month, day, hour, minute, second, nano, zone);
    }

    // ---------------------------------------------------------------- texts

    /** The date of {@code millis} in {@code zone}, in the device's locale. */
    public static String formatDate(FormatStyle style, long millis, ZoneId zone) {
        // Localized formats use the device's default locale at the moment of the call.
        return dateFromMillis(millis, zone).format(DateTimeFormatter.ofLocalizedDate(style));
    }

    /** See {@link #formatDate}. */
    public static String format(FormatStyle style, long millis, ZoneId zone) {
        return formatDate(style, millis, zone);
    }

    /** See {@link #formatDate}. */
    public static String getDate(FormatStyle style, long millis, ZoneId zone) {
        return formatDate(style, millis, zone);
    }

    /** The time of {@code millis} in {@code zone}, short, in the device's locale. */
    public static String formatTime(long millis, ZoneId zone) {
        // Only the time is shown, and the date part of millis is left out.
        return dateFromMillis(millis, zone).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
    }

    /** Date and time of {@code millis} in {@code zone}, in the device's locale. */
    public static String formatDateTime(FormatStyle dateStyle, FormatStyle timeStyle, long millis, ZoneId zone) {
        return dateFromMillis(millis, zone).format(DateTimeFormatter.ofLocalizedDateTime(dateStyle, timeStyle));
    }

    /** Date and time of {@code millis} in {@code zone}, both in {@code style}. */
    public static String formatDateTime(FormatStyle style, long millis, ZoneId zone) {
        return formatDateTime(style, style, millis, zone);
    }

    /** See {@link #formatDateTime(FormatStyle, FormatStyle, long, ZoneId)}. */
    public static String format(FormatStyle dateStyle, FormatStyle timeStyle, long millis, ZoneId zone) {
        return formatDateTime(dateStyle, timeStyle, millis, zone);
    }

    /** Date (medium) and time (short) of {@code millis} in {@code zone}. */
    public static String getDateString(long millis, ZoneId zone) {
        return formatDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT, millis, zone);
    }

    // ---------------------------------------------------------------- date and time buttons

    /**
     * Sets the picked date on {@code value} (time and zone stay; no value means now in the device's
     * zone), shows the date on the button and returns the new value.
     */
    public static ZonedDateTime applyDate(Button button, int year, int month, int day, ZonedDateTime value) {
        // month is 1-based. Android's DatePicker reports months from 0, so its caller has to add
        // 1.
        ZonedDateTime base = value != null ? value : ZonedDateTime.now();
        // The order is year, then month, then day. Picking March 31 from an April value would
        // throw if the day came first, since April has no 31st. withMonth may clamp the day (31 to
        // 30), and the last step overwrites that. A day the picked month lacks still throws.
        ZonedDateTime result = base.withYear(year).withMonth(month).withDayOfMonth(day);
        if (button != null) {
            button.setText(result.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)));
        }
        return result;
    }

    /** See {@link #applyDate}. */
    public static ZonedDateTime setDateButton(Button button, int year, int month, int day, ZonedDateTime value) {
        return applyDate(button, year, month, day, value);
    }

    /** See {@link #applyDate}. */
    public static ZonedDateTime updateDate(Button button, int year, int month, int day, ZonedDateTime value) {
        return applyDate(button, year, month, day, value);
    }

    /** See {@link #applyDate}. */
    public static ZonedDateTime setDate(Button button, int year, int month, int day, ZonedDateTime value) {
        return applyDate(button, year, month, day, value);
    }

    /** See {@link #applyDate}. */
    public static ZonedDateTime updateDateValue(Button button, int year, int month, int day, ZonedDateTime value) {
        return applyDate(button, year, month, day, value);
    }

    /**
     * Sets the time on {@code value} (the date stays; no value means today), shows the date on the
     * button (a date button, as Von/Bis of the Pendenzen history's period) and returns the new value.
     */
    public static LocalDateTime applyTime(Button button, int hour, int minute, int second, LocalDateTime value) {
        LocalDateTime base = value != null ? value : LocalDateTime.now();
        // Nanos are cleared so that now() leaves no fraction of a second in the value.
        LocalDateTime result = base.withHour(hour).withMinute(minute).withSecond(second).withNano(0);
        if (button != null) {
            button.setText(result.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)));
        }
        return result;
    }

    /** Sets the picked time (second 0) as {@link #applyTime} does, and shows the time on the button. */
    public static LocalDateTime setTimeButton(Button button, int hour, int minute, LocalDateTime value) {
        // The button is passed as null because applyTime would write the date, and here it shows
        // the time instead.
        LocalDateTime result = applyTime(null, hour, minute, 0, value);
        if (button != null) {
            button.setText(result.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)));
        }
        return result;
    }

    /** See {@link #setTimeButton}. */
    public static LocalDateTime setTime(Button button, int hour, int minute, LocalDateTime value) {
        return setTimeButton(button, hour, minute, value);
    }

    private static ZoneId zone(ZoneId zone) {
        return zone != null ? zone : ZoneId.systemDefault();
    }
}
