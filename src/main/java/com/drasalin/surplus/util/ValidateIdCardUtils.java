/*
 * Checks the form of an ID number. A 15-digit number needs a valid 19yy date in its six digits
 * from index 6. An 18-character number needs 17 digits plus a digit or X, a valid date in its
 * eight digits from index 6, and a last character equal to the weighted check code. Input is
 * trimmed and uppercased first, so a lowercase x passes.
 */
package com.drasalin.surplus.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 居民身份证号校验：15 位（19 开头的出生年份）或 18 位（末位校验码）
 */
public class ValidateIdCardUtils {

    /**
     * Weight of each of the first 17 digits: digit i is multiplied by WEIGHTS[i].
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean validateCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String card = idCard.trim().toUpperCase(Locale.US);
        if (card.matches("\\d{15}")) {
            return isBirthday("19" + card.substring(6, 12));
        }
        if (!card.matches("\\d{17}[0-9X]") || !isBirthday(card.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example: a weighted sum of 200 gives 200 % 11 = 2, so the last character must be
        // CHECK_CODES.charAt(2), which is 'X'.
        return CHECK_CODES.charAt(sum % 11) == card.charAt(17);
    }

    // yyyyMMdd 是真实日期，且不晚于今天
    private static boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects a month 13 or a day 30 in month 02 instead of rolling it into the
        // next month.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // A parsed date must also not be in the future and must have a year of 1900 or later.
            return !date.after(new Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
