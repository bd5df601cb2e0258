// Stand-in for the B4A runtime's PersianDate library (b4a.student): dates of the Persian (Solar
// Hijri) calendar.
package anywheresoftware.b4a.student;

import java.util.Calendar;

public class PersianDate {
    /** Days in the Gregorian year before each month (not a leap year). */
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /**
     * The Persian date of the Gregorian date year/month/day, or of today when all three are 0, as
     * year, two-digit month and two-digit day joined by separator, e.g. "1403/01/05".
     */
    public String getDate(int year, int month, int day, String separator) {
        if (year == 0 && month == 0 && day == 0) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        int[] p = toPersian(year, month, day);
        return p[0] + separator + (p[1] < 10 ? "0" : "") + p[1] + separator + (p[2] < 10 ? "0" : "") + p[2];
    }

    /**
     * Counts the days from a fixed origin to the Gregorian date, then splits them into the Persian
     * calendar's 33-year cycles (12053 days), 4-year groups (1461 days) and years; its first six
     * months have 31 days and the next ones 30.
     */
    private static int[] toPersian(int gy, int gm, int gd) {
        int leapYear = gm > 2 ? gy + 1 : gy; // the year whose leap day lies before this date
        long days = 355666 + 365L * gy + (leapYear + 3) / 4 - (leapYear + 99) / 100 + (leapYear + 399) / 400
                + gd + DAYS_BEFORE_MONTH[gm - 1];
        long py = -1595 + 33 * (days / 12053);
        days %= 12053;
        py += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            py += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int pm, pd;
        if (days < 186) {
            pm = 1 + (int) days / 31;
            pd = 1 + (int) days % 31;
        } else {
            pm = 7 + (int) (days - 186) / 30;
            pd = 1 + (int) (days - 186) % 30;
        }
        return new int[] {(int) py, pm, pd};
    }
}
