/*
 * Formats amounts with the China locale's currency format, returning an empty string for null or
 * when formatting throws.
 */
package com.selneno.app.base.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {

    public static String formatCurrency(double value) {
        // NaN or infinite values throw from the BigDecimal constructor, before the guarded block
        // is reached.
        return formatCurrency(new BigDecimal(value));
    }

    public static String formatCurrency(BigDecimal value) {
        String result = "";
        try {
            result = value != null ? NumberFormat.getCurrencyInstance(Locale.CHINA).format(value) : "";
        } catch (Exception e) {
        }
        return result;
    }

}
