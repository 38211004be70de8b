/*
 * Parses text to a boxed Double, falling back to the given default for null, empty or unparsable
 * input; "1.5x" gives the default.
 */
package com.selneno.app.base.util;

import android.text.TextUtils;

public class DoubleParser {

    public static Double parseDoubleOrDefault(String number, double defaultValue) {
        Double result = defaultValue;
        if (!TextUtils.isEmpty(number)) {
            try {
                result = Double.parseDouble(number);
            } catch (Exception e) {
                result = defaultValue;
            }
        }
        return result;
    }

}
