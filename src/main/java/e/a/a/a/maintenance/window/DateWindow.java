/*
 * Checks whether now lies strictly between two yyyy-MM-dd'T'HH:mm:ss strings, read in the default
 * time zone. A bound that cannot be parsed is logged and counts as outside the window.
 */
package e.a.a.a.maintenance.window;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateWindow {
    public static boolean isWithinDateRange(String startDate, String endDate) {
        try {
            String dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
            Calendar startTime = parseDate(dateFormat, startDate);
            Calendar endTime = parseDate(dateFormat, endDate);

            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
            // Formatting now and parsing it back drops the milliseconds, so the comparison works
            // in whole seconds, like the bounds.
            String currentTime = sdf.format(new Date());
            Date time = parseDate(dateFormat, currentTime).getTime();

            // Both bounds are exclusive, so at exactly the start or end second this returns false.
            return time.after(startTime.getTime()) && time.before(endTime.getTime());

        } catch (ParseException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public static Calendar parseDate(String format, String time) throws ParseException {
        Date date = new SimpleDateFormat(format, Locale.US).parse(time);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal;
    }
}
