package com.raldato.invite.utils.calender;

import java.util.Calendar;

/**
 * Today's date in the Persian (Solar Hijri) calendar, worked out arithmetically from the Gregorian
 * date of the device clock.
 */
public class PersianCalender {
    // Days before each Gregorian month in a common year.
    private static final int[] GREGORIAN_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private int iranianYear;
    private int iranianMonth;
    private int iranianDay;

    public PersianCalender() {
        Calendar calendar = Calendar.getInstance();
        convert(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Zero-padded year/month/day, e.g. "1403/01/01" for 2024-03-20.
     */
    public String getIranianDate() {
        return iranianYear + "/" + pad(iranianMonth) + "/" + pad(iranianDay);
    }

    private void convert(int gy, int gm, int gd) {
        // Day number counted from a fixed epoch; leap days up to this date are added by the
        // Gregorian rules (every 4 years, not every 100, again every 400). Years after February
        // count the current year's leap day.
        int gy2 = (gm > 2) ? (gy + 1) : gy;
        long days = 355666 + (365L * gy) + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400)
                + gd + GREGORIAN_DAYS_BEFORE_MONTH[gm - 1];

        // 12053 days make a 33-year Persian cycle and 1461 days a 4-year sub-cycle.
        int jy = -1595 + (int) (33 * (days / 12053));
        days %= 12053;
        jy += 4 * (int) (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (int) ((days - 1) / 365);
            days = (days - 1) % 365;
        }

        // The first six months have 31 days, the next five 30, and Esfand 29 or 30.
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }

        iranianYear = jy;
        iranianMonth = jm;
        iranianDay = jd;
    }

    private static String pad(int value) {
        return value < 10 ? "0" + value : "" + value;
    }
}
