package e.a.a.a.time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeWindow {

    public static String timeFormat = "HH:mm:ss";
    /**
     * Both bounds are parsed with only a time of day, so they fall on the same epoch day as the
     * value built in isWithinWindow.
     */
    public static Calendar startTime = parseTime(timeFormat, "06:00:00");
    public static Calendar endTime = parseTime(timeFormat, "19:00:00");
    /**
     * Not read anywhere in this class.
     */
    public static boolean debugOverride = false;

    /**
     * Compares the current time with start and end times. Returns true if the current time is within the
     * boundary.
     *
     * @return true if within time window.
     */
    public static boolean isWithinWindow() {
        // The current time is formatted and parsed again so it drops its date and lands on the
        // same day as startTime and endTime. That way only the time of day is compared.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
        String currentTime = dateFormat.format(new Date());
        Date time = parseTime("HH:mm:ss", currentTime).getTime();

        // Both bounds are exclusive, so exactly 06:00:00 and exactly 19:00:00 count as outside the
        // window.
        return (time.after(startTime.getTime()) && time.before(endTime.getTime()));
    }

    public static Calendar parseTime(String format, String time) {
        try {
            Date date = new SimpleDateFormat(format, Locale.US).parse(time);

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            return cal;
        } catch (ParseException e) {
            // The ParseException is rethrown unchecked, so a bad pattern or string in the static
            // fields fails when the class initialises.
            throw new RuntimeException(e.getMessage(), e.getCause());
        }
    }
}
