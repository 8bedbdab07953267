/*
 * Validates an 18-character ID-card number in three steps, format, then birth date, then check
 * character, returning an empty string or the first failing message. Mobile numbers are tested
 * against an 11-digit pattern.
 */
package com.zenmevan.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Checks of the 18-digit resident ID-card number and of mobile numbers.
 */
public class IdCardUtils
{
    private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };

    /**
     * Indexed by the weighted sum mod 11; for example, a remainder of 2 requires 'X'.
     */
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isEmpty(String str)
    {
        // A string of only whitespace also counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /** An 11-digit mainland mobile number: 1, then 3-9, then nine digits. */
    public static boolean isMobile(String phone)
    {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * Returns "" for a valid number, otherwise the message to show. Callers catch ParseException.
     */
    public static String validateIdCard(String idCard) throws ParseException
    {
        if (isEmpty(idCard) || !idCard.matches("\\d{17}[\\dXx]"))
        {
            return "身份证号码应为18位，最后一位可为X";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as 20230230 instead of rolling them over.
        format.setLenient(false);
        String birthText = idCard.substring(6, 14);
        // The ParsePosition form returns null on failure rather than throwing.
        Date birth = format.parse(birthText, new ParsePosition(0));
        Calendar earliest = Calendar.getInstance();
        earliest.set(1900, Calendar.JANUARY, 1);
        if (birth == null || birth.after(new Date()) || birth.before(earliest.getTime()))
        {
            return "身份证出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++)
        {
            // The pattern has already ensured the first 17 characters are digits; each is weighted
            // by its WEIGHTS entry.
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Upper-casing lets a trailing 'x' match 'X'.
        if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17)))
        {
            return "身份证校验码错误";
        }
        return "";
    }
}
